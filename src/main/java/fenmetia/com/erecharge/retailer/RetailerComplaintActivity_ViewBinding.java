/*
 * ButterKnife binding for RetailerComplaintActivity. It looks up the back image, the two text
 * fields and the submit button, and routes clicks on the back image and the button to the
 * activity's Click method through debouncing listeners. It keeps references to those two views so
 * that unbind can remove their listeners. unbind may be called only once; it sets the activity's
 * fields to null and detaches both listeners.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The two view fields exist only so that unbind can reach the views whose click listeners it must
 * clear.
 */
public class RetailerComplaintActivity_ViewBinding implements Unbinder {
  private RetailerComplaintActivity target;

  private View view2131230921;

  private View view2131230807;

  @UiThread
  public RetailerComplaintActivity_ViewBinding(RetailerComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can call its Click method.
   */
  @UiThread
  public RetailerComplaintActivity_ViewBinding(final RetailerComplaintActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks the type before the field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'Click'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on submit
    // does not reach Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etQwuey = Utils.findRequiredViewAsType(source, R.id.et_qwuey, "field 'etQwuey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'Click'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerComplaintActivity target = this.target;
    // Binding state is single use: after the first unbind, target is null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.etAmount = null;
    target.etQwuey = null;
    target.btnSubmit = null;

    // Detaching the listeners drops the last references these views hold back to the activity
    // through target.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
