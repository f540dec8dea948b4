/*
 * Shows mobile recharge plans for one number and operator, grouped into tabs by recharge type, and
 * lets the user switch the telecom circle. onCreate reads the intent extras, then starts two
 * asynchronous requests through CommonAsyncTask, and both results come back to getResponse, keyed
 * by a method string. The "browsePlan" result is decrypted, parsed and split into one pager tab
 * per distinct recharge type. The "circleList" result fills dataBeanList, which the circle dialog
 * shows. Picking a circle in that dialog stores its id in circleid and requests the plans again.
 * The request fields, the IV and the encrypted payload all live in shared fields that each request
 * overwrites.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.BrowsePlanData;
import fenmetia.com.erecharge.model.CircleListData;
import fenmetia.com.erecharge.model.DataForLogin;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.RechargePlanNewData;
import fenmetia.com.erecharge.model.StateData;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.MyTextView;
import fenmetia.com.erecharge.util.PagerSlidingTabStrip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BowsePlanActivity extends AppCompatActivity implements ApiResponse {
	
	@BindView(R.id.tabs)
	PagerSlidingTabStrip tabs;
	@BindView(R.id.pager)
	ViewPager pager;
	@BindView(R.id.state)
	MyTextView state;
	@BindView(R.id.operator_name)
	MyTextView operatorName;
	private List<BrowsePlanData.ResultBean> planResults;
	private String rechargePlanCode;
	private String rechargeId;
	private String mobileNumber;
	private String operatorNme;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	/**
	 * Name of the chosen circle; a click in the circle dialog replaces it.
	 */
	private String fullName = "RJ";
	private ArrayList<StateData> rechargeDatas;
	/**
	 * Fixed tab titles; getResponse builds its tabs from the server data instead.
	 */
	private final String[] TITLES = { "FULLTT", "3G/4G", "FRC/SRC", "International Roaming", "Isd Pack","ROAMING",
			"Smart Recharge", "SMS", "STV" };
	private final String[] TITLESJIO = { "CRICKET PACK", "JIOPHONE","JIOPRIME","REDMI 5A","TALKTIME"};
	private ArrayList<String> tabdatalist;
	private String opeartorImage;
	private String rechargeIDPrepaid;
	private Context context;
	/**
	 * Starts empty so a dialog opened before the circle list arrives shows no rows; getResponse
	 * later replaces the list rather than filling it.
	 */
	private List<CircleListData> dataBeanList = new ArrayList<>();
	private String encryptedData;
	private String decryptedData;
	/**
	 * Circle sent with the first plan request; it matches the "Rajasthan" label that onCreate
	 * sets.
	 */
	private String circleid = "1";
	private Dialog dialog;
	
	/**
	 * Builds the request JSON from the intent values and the given circle, encrypts it under a
	 * fresh random 16-character IV, and sends both through CommonAsyncTask. The IV has to travel
	 * with the ciphertext, because the same key and IV are needed to decrypt it. When there is no
	 * connection nothing is sent and nothing is shown; the result arrives later in getResponse
	 * under "browsePlan".
	 */
	private void fetchPlanData(String circeId) {
		String iv = CryptLib.generateRandomIV(16);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("Mobile", mobileNumber);
			jsonObject.put("CircleId", circeId);
			jsonObject.put("OperatorId", rechargeId);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		try {
			// Decrypts the new payload with the same key and IV into the shared decryptedData
			// field; getResponse overwrites that field when a reply is decoded.
			decryptedData = DataEncrtDecrypt.getDecryptedData(String.valueOf(encryptedData), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		if (ConnectionDetector.isConnectingToInternet(context)) {
			
			CommonAsyncTask task = new CommonAsyncTask(context);
			task.brosePlan(iv, encryptedData, "browsePlan");
		}
	}
	
	/**
	 * Requests the circle list; without a connection the dialog stays empty.
	 */
	private void getCircleList() {
		
		if (ConnectionDetector.isConnectingToInternet(context)) {
			CommonAsyncTask task = new CommonAsyncTask(context);
			task.getCircleList("circleList");
		}
		
		
	}
	/**
	 * Loads the values that both the plan request and each tab fragment need, so it must run
	 * before fetchPlanData.
	 */
	private void getUserData() {
		// Parses the stored login JSON only when a non-empty value was saved.
		if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
			
			String json = AppController.getInstance().getPreference().getString("user_json", "");
			LoginDataAfterDecryption item = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
			
			
		}
		Intent intent = getIntent();
		if (intent != null) {
			
			mobileNumber = intent.getStringExtra("mobileNo");
			operatorNme = intent.getStringExtra("operatorName");
			rechargePlanCode = intent.getStringExtra("rechargePlanCode");
			rechargeId = intent.getStringExtra("optId");
			opeartorImage = intent.getStringExtra("operatorImage");
			rechargeIDPrepaid = intent.getStringExtra("rechargeId");
			
			
		}
		// Tabs stay hidden until getResponse has built the pages.
		tabs.setVisibility(View.GONE);
		operatorName.setText(operatorNme);
		
	}
	
	/**
	 * Builds a fixed list of 23 states with string ids "0" to "22" and two-letter codes.
	 */
	private void statePrepaired() {
		rechargeDatas = new ArrayList<>();
		rechargeDatas.add(new StateData("0", "Andhra Pradesh", "AP"));
		rechargeDatas.add(new StateData("1", "Assam", "AS"));
		rechargeDatas.add(new StateData("2", "Bihar and Jharkhand", "BR"));
		rechargeDatas.add(new StateData("3", "Chennai", "CH"));
		rechargeDatas.add(new StateData("4", "Delhi NCR", "DL"));
		rechargeDatas.add(new StateData("5", "Gujarat", "GJ"));
		rechargeDatas.add(new StateData("6", "Himachal Pradesh", "HP"));
		rechargeDatas.add(new StateData("7", "Haryana", "HR"));
		rechargeDatas.add(new StateData("8", "Jammu and Kashmir", "JK"));
		rechargeDatas.add(new StateData("9", "Kerala", "KL"));
		rechargeDatas.add(new StateData("10", "Karnataka", "KA"));
		rechargeDatas.add(new StateData("11", "Kolkata", "KO"));
		rechargeDatas.add(new StateData("12", "Maharashtra", "MH"));
		rechargeDatas.add(new StateData("13", "Madhya Pradesh and Chhattisgarh", "MP"));
		rechargeDatas.add(new StateData("14", "Mumbai", "MU"));
		rechargeDatas.add(new StateData("15", "North East India", "NE"));
		rechargeDatas.add(new StateData("16", "Odisha", "OR"));
		rechargeDatas.add(new StateData("17", "Punjab", "PB"));
		rechargeDatas.add(new StateData("18", "Rajasthan", "RJ"));
		rechargeDatas.add(new StateData("19", "Tamil Nadu", "TN"));
		rechargeDatas.add(new StateData("20", "UP East", "UE"));
		rechargeDatas.add(new StateData("21", "UP West", "UW"));
		rechargeDatas.add(new StateData("22", " West Bengal", "WB"));
	}
	
	@OnClick(R.id.state)
	public void ClickCirlcle(View view) {
		
		openDialogCirclr();
		
		
	}
	
	/**
	 * Builds a new dialog each time it opens, with the dataBeanList that is current at that
	 * moment. A circle list that arrives while the dialog is open will not show in it.
	 */
	private void openDialogCirclr() {
		
		dialog = new Dialog(context, R.style.DialogAnimation);
		dialog.setContentView(R.layout.operator_fragment);
		dialog.findViewById(R.id.searchbox);
		RecyclerView mRecyclerView = dialog.findViewById(R.id.recycler_view);
		RecyclerViewAdapterForCrcle circleAdapter = new RecyclerViewAdapterForCrcle(context, dataBeanList);
		mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(circleAdapter);
		dialog.show();
		
		
	}
	
	@Override
	public void getResponse(Object response, String method) {
		// Method names are compared ignoring case; any other name is ignored.
		if (method.equalsIgnoreCase("browsePlan")) {
			DataForLogin dataForLogin = (DataForLogin) response;
			
			// Only status "1" is handled; any other status leaves the screen unchanged.
			if (dataForLogin.getStatus().equalsIgnoreCase("1")) {
				
				String encryptedData = dataForLogin.getData();
				String IV = dataForLogin.getIv();
				try {
					// Decrypts the reply with the IV that the server sent back, not the one used
					// for the request.
					decryptedData = DataEncrtDecrypt.getDecryptedData(encryptedData, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), IV);
				} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				JsonElement element = new JsonParser().parse(decryptedData);
				Type type = new TypeToken<List<RechargePlanNewData>>() {}.getType();
				List<RechargePlanNewData> browsePlanData = new Gson().fromJson(element, type);
				tabdatalist = new ArrayList<>();
				// Collects the recharge type of each plan, repeats included, before they are
				// reduced to a distinct set below.
				for (RechargePlanNewData browse : browsePlanData) {
					tabdatalist.add(browse.getRecharge_type());
				}
				// one tab per distinct recharge type
				Set<String> uniquePlanType = new HashSet<>();
				uniquePlanType.addAll(tabdatalist);
				tabdatalist.clear();
				// The HashSet drops repeats but not order, so tab order follows hash iteration,
				// not server order. For example, types SMS, STV, SMS give two tabs.
				tabdatalist.addAll(uniquePlanType);
				String result = AppController.getInstance().getGson().toJson(tabdatalist);
				// commit() writes synchronously, so the types are stored before the pager creates
				// any fragment.
				AppController.getInstance().getPreferenceEditor().putString("recharge_type", result).commit();
				
				String result1 = AppController.getInstance().getGson().toJson(browsePlanData);
				AppController.getInstance().getPreferenceEditor().putString("browse_plan", result1).commit();
				
				
				MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), tabdatalist);
				pager.setAdapter(adapter);
				tabs.setVisibility(View.VISIBLE);
				// Converts 4 dp to pixels for the current screen density.
				int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
						getResources().getDisplayMetrics());
				pager.setPageMargin(pageMargin);
				tabs.setViewPager(pager);
				// Keeps every tab's fragment alive, so swiping between tabs does not rebuild them.
				pager.setOffscreenPageLimit(tabdatalist.size());
				
			}
		} else if (method.equalsIgnoreCase("circleList")) {
			
			DataForOperator data = (DataForOperator) response;
			if (data.getStatus().equalsIgnoreCase("1")) {
				
				String encryptedData = data.getData();
				String IV = data.getIv();
				try {
					decryptedData = DataEncrtDecrypt.getDecryptedData(encryptedData, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), IV);
				} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				JsonElement element = new JsonParser().parse(decryptedData);
				Type type = new TypeToken<List<CircleListData>>() {
				}.getType();
				// The dialog's next opening uses this new list.
				dataBeanList = new Gson().fromJson(element, type);
				
				
			}
			
		}
		
		
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bowse_plan);
		// Must run before getToolbar, which uses the bound toolbar field.
		ButterKnife.bind(this);
		context = this;
		toolbar = getToolbar();
		getUserData();
		
		// The circle list and the plan requests run at the same time, and either reply may arrive
		// first.
		getCircleList();
		state.setText("Rajasthan");
		fetchPlanData(circleid);
		
		
	}
	
	/**
	 * Supplies one plan fragment per recharge-type title, in the order of the list it was given.
	 */
	public class MyPagerAdapter extends FragmentStatePagerAdapter {
		private BowsePlanData fragment;
		private ArrayList<String> tablistdata;
		
		public MyPagerAdapter(FragmentManager fm, ArrayList<String> tablistdata) {
			super(fm);
			this.tablistdata = tablistdata;
			
		}
		
		@Override
		public int getCount() {
			return tablistdata.size();
		}
		
		@Override
		public Fragment getItem(int position) {
			fragment = null;
			Bundle args = new Bundle();
			args.putString("position", String.valueOf(position));
			args.putString("MobileNo", mobileNumber);
			args.putString("operatorId", rechargeId);
			args.putString("operatorName", operatorNme);
			args.putString("operatorImage", opeartorImage);
			args.putString("rechargeId", rechargeIDPrepaid);
			args.putString("tabName", tablistdata.get(position));
			fragment = new BowsePlanData();
			fragment.setArguments(args);
			return fragment;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			// Generate title based on item position
			return tablistdata.get(position);
		}
	}
	
	/**
	 * Makes the bound toolbar the action bar with a white title and an up arrow. It turns the up
	 * arrow on again whenever the fragment back stack changes.
	 */
	public Toolbar getToolbar() {
		setSupportActionBar(toolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
		});
		return toolbar;
	}
	
	public void setToolbar(Toolbar toolbar) {
		this.toolbar = toolbar;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		super.onBackPressed();
		
		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * Lists circle names in the dialog; tapping a row selects that circle.
	 */
	public class RecyclerViewAdapterForCrcle extends RecyclerView.Adapter<RecyclerViewAdapterForCrcle.ViewHolder> {
		private Context mContext;
		private CircleListData circle;
		private List<CircleListData> circleList;
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public TextView title;
			LinearLayout layout;
			
			public ViewHolder(View view) {
				super(view);
				title = view.findViewById(R.id.title);
				
				layout = view.findViewById(R.id.ll);
				
			}
		}
		
		
		public RecyclerViewAdapterForCrcle(Context mContext, List<CircleListData> circleList) {
			this.mContext = mContext;
			this.circleList = circleList;
		}
		
		@Override
		public RecyclerViewAdapterForCrcle.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.layout_cicle, parent, false);
			
			return new RecyclerViewAdapterForCrcle.ViewHolder(itemView);
		}
		
		@Override
		public void onBindViewHolder(RecyclerViewAdapterForCrcle.ViewHolder holder, final int position) {
			// The circle field is shared by all rows and only holds the most recently bound one,
			// so the click handler reads its row again.
			circle = circleList.get(position);
			holder.title.setText(circle.getName());
			
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					circle = circleList.get(position);
					fullName = circle.getName();
					// Stores the id as a string; an id of 18, for example, is sent as "18" in the
					// next plan request.
					circleid = String.valueOf(circle.getId());
					
					Toast.makeText(mContext, fullName, Toast.LENGTH_SHORT).show();
					// The new plans arrive in getResponse later; the label and the dialog change
					// at once.
					fetchPlanData(circleid);
					state.setText(fullName);
					dialog.dismiss();
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return circleList.size();
		}
	}
	
	
}
