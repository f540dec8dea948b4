/*
 * Connects the activity's annotated fields to views in a layout and forwards clicks on the state
 * view to ClickCirlcle. The constructor fills every field and must run after the activity's
 * content view is set. unbind then clears those fields and the click listener, and it may run only
 * once.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.util.MyTextView;
import fenmetia.com.erecharge.util.PagerSlidingTabStrip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BowsePlanActivity_ViewBinding implements Unbinder {
	private BowsePlanActivity target;
	/**
	 * Holds the state view so unbind can remove its click listener.
	 */
	private View view2131231188;
	
	@UiThread
	public BowsePlanActivity_ViewBinding(BowsePlanActivity target) {
		// Uses the window's decor view as the root that holds all the bound views.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public BowsePlanActivity_ViewBinding(final BowsePlanActivity target, View source) {
		this.target = target;
		
		target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
		target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
		View view;
		// Gets the view first as a plain View, so the same view can serve both as the field and as
		// the click source.
		view = Utils.findRequiredView(source, R.id.state, "field 'state' and method 'ClickCirlcle'");
		target.state = Utils.castView(view, R.id.state, "field 'state'", MyTextView.class);
		view2131231188 = view;
		// Forwards clicks to ClickCirlcle through a debouncing listener, so rapid repeated taps do
		// not open several dialogs.
		view .setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				   target.ClickCirlcle(clicked);
			}
		});
		target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", MyTextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		BowsePlanActivity target = this.target;
		// A second unbind fails here, because the target was cleared to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tabs = null;
		target.pager = null;
		target.state = null;
		target.operatorName = null;
		target.toolbar = null;
		
		view2131231188.setOnClickListener(null);

		view2131231188 = null;
	}
}
