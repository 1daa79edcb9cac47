/*
 * Bridges a Unity game to two SDK layers: Q1 through Q1SdkHelper and U8 through U8Platform, U8SDK
 * and U8User. It also handles crash reporting, photo picking, a battery receiver, a splash overlay
 * and device queries. Unity calls the public methods by name, and most results go back
 * asynchronously through UnityPlayer.UnitySendMessage to the "PluginPlatform" or
 * "_GameManager(Clone)" objects rather than as return values. onCreate fixes the order the rest
 * depends on: Q1 init and its configuration, the plugin set, U8 init, crash reporting, splash,
 * battery receiver, advertiser and photo tool. Lifecycle overrides forward to the U8 and Q1
 * layers, and the static maininst and connection fields carry the restart path across a service
 * bind.
 */
package com.DRALATIA.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.YZService.cm.YZService;
import com.q1.common.util.ToastUtils;
import com.q1.sdk.Advertiser;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.DefaultCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.constant.CommConstants;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8Order;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8ExitListener;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.verify.URealNameInfo;
import com.u8.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity
{
	/**
	 * Set to this in onCreate and used as the Context for package name lookups, resources, dialogs
	 * and toasts; it is null until onCreate runs.
	 */
	private Context myContext = null;
	/**
	 * True while m_rcvr is registered, so unRegistBatter unregisters at most once per
	 * registration.
	 */
	private boolean batterIsReg = false;
	private BatteryChangedReceiver m_rcvr;
	/**
	 * Splash overlay views, both non-null while the splash is shown; bgView also serves as the
	 * shown flag that onShowSplash and onHideSplash check.
	 */
	private ImageView bgView = null;
	private ImageView logoView=null;
	/**
	 * Static handle to the running activity, set in onCreate and by Restart; the static connection
	 * callback and several helpers reach the activity through it.
	 */
	public static Activity maininst;
	/**
	 * Set by Restart and cleared in onStop once the binder has been told to restart. onDestroy
	 * reads it to decide whether to unbind the service.
	 */
	private boolean m_isRestart = false;
	private ClipboardTools m_clipboardTools = null;
	private PhotoTool m_photoTool = null;
	/**
	 * Listener handed to m_photoTool. It is also called directly with -2 when a permission is
	 * refused, so both outcomes reach Unity through TakePhotoResult.
	 */
	private PhotoTool.PhotoListener m_photoListener = null;

	private Timer m_MemoryTimer = null;
	private boolean isTodayTopline = false;

	private boolean pluginInit = false;

	/**
	 * Binder received when the service bound by Restart connects; it is static because the static
	 * connection callback writes it.
	 */
	private static YZService.MyBinder myBinder;
	/**
	 * Read from Q1SdkHelper right after init in onCreate; InitToutiao, Q1Radid and Q1Rsid all read
	 * it.
	 */
	private Q1Configuration mConfiguration;

	/**
	 * Set by PluginInit, which never leaves it null because a null factory result is replaced by
	 * SimplePluginsUser.
	 */
	private IYZPlugins m_yzPlugins = null;

	/**
	 * Last login type set by the Q1 login callback and passed with every AppendEvent; it stays
	 * "Guest" until a login with recognised open info arrives.
	 */
	private String m_loginType = "Guest";

	/**
	 * Sets the flag only if the radid starts with "tt_" and the helper class can be loaded. If
	 * loading throws, the method returns with the flag left false; for example, radid "tt_123"
	 * with the class present sets isTodayTopline.
	 */
	private void InitToutiao() {
		if (mConfiguration.getRadid().startsWith("tt_")) {
			try {
				Class.forName("com.q1.sdk.ToutiaoHelper");
			} catch (Exception ex) {
				return;
			}

			isTodayTopline = true;
			Log.d("TTTap", "初始化头条开始");
		}
	}
	
	private void StartMemoryTimer()
	{
	}
	
	private void StopMemoryTimer()
	{
		// Called from onPause, so it must be harmless when no timer exists; it cancels and drops
		// the timer only if one is set.
		if (m_MemoryTimer != null) 
		{
			m_MemoryTimer.cancel();
			m_MemoryTimer = null;
		}	
	}

	private void TakePhotoResult(int result, boolean isCamera, String path)
	{
		// Reply format is result|isCamera|path, with a null path sent as empty; a refused camera
		// permission gives "-2|true|".
		UnityPlayer.UnitySendMessage("PluginPlatform", "TakePhotoCallBack", result + "|" + isCamera + "|" + (path == null ? "" : path));
	}

	/**
	 * Called from onCreate before initU8SDK; afterwards pluginInit is true and m_yzPlugins is
	 * ready for AppendEvent.
	 */
	public void PluginInit()
	{
		m_yzPlugins = (IYZPlugins)PluginFactory.getInstance().initPlugin(1);
		if (m_yzPlugins == null)
		{
			m_yzPlugins = new SimplePluginsUser();
		}

		m_yzPlugins.Init(this);

		pluginInit = true;
	}

	/**
	 * Returns 0 at once, before any permission answer. The media scan broadcast happens later,
	 * only if storage permission is granted and the file exists, and a refusal does nothing.
	 */
	public static int addImageToGallery(final String filePath) {
		Q1SdkHelper.requestSdcardPermissionIfNeed(new PermissionCallback() {
			@Override
			public void onPermissionGranted(String permission) {
				File file = new File(filePath);
				if(!file.exists()){
					return ;
				}
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(file);
				intent.setData(uri);
				UnityPlayer.currentActivity.sendBroadcast(intent);
				Log.d("YZTag", "Add Image:"+filePath+"To Gallery Success! ");
			}
			@Override
			public void onPermissionDenied(String permission) {

			}
			@Override
			public void onPermissionDeniedPermanently(String permission) {
			}
		});
		return 0;
	}

	/**
	 * The four trackPay methods forward their arguments unchanged to Q1SdkHelper, so Unity can
	 * reach them as statics on this class.
	 */
	public static void trackPayBegin(int number, String text1, String text2, String text3, String text4, int count, String text5, String text6,
			String text7, String text8) {
		Q1SdkHelper.trackPayBegin(number, text1, text2, text3, text4, count, text5, text6, text7, text8);
	}

	public static void trackPayCancel(int number, String text1, String text2, String text3, String text4, int count, String text5, String text6,
			String text7, String text8) {
		Q1SdkHelper.trackPayCancel(number, text1, text2, text3, text4, count, text5, text6, text7, text8);
	}

	public static void trackPayEnd(int number, String text1, String text2, String text3, String text4, int count, String text5, String text6,
			String text7, String text8) {
		Q1SdkHelper.trackPayEnd(number, text1, text2, text3, text4, count, text5, text6, text7, text8);
	}

	public static void trackPayError(int number, String text1, String text2, String text3, String text4, int count, String text5, String text6,
			String text7, String text8, String errorText) {
		Q1SdkHelper.trackPayError(number, text1, text2, text3, text4, count, text5, text6, text7, text8, errorText);
	}

	@SuppressLint("NewApi")
	public long GetDiskByte()
	{
		// Computes total size of external storage, not free space, as block count times block
		// size; for example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000.
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

		long blockSize = 0;
		// API 18 and later expose the long getter; older releases fall back to the int one.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			blockSize = stat.getBlockSizeLong();
		}
		else
		{
			blockSize = stat.getBlockSize();
		}

		return stat.getBlockCount() * blockSize;
	}
	public int GetIdAuth() {
		return Q1SdkHelper.getIdAuth();
	}
	@SuppressLint("DefaultLocale")
	public String GetIpAddress() {
		try {
			// Interfaces and their addresses are walked in enumeration order. The first
			// non-loopback address whose text has no colon (an IPv4 form) is returned; no match,
			// or any exception, gives an empty string.
			for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = (NetworkInterface) en.nextElement();
				for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
					boolean isIPV4 = inetAddress.getHostAddress().indexOf(':')<0 ;
					if (!inetAddress.isLoopbackAddress() && isIPV4) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public void GetRealNameAuth() {
		// When the channel lacks queryAntiAddiction, code 29 with "-1" is pushed through
		// U8SDK.onResult instead, so a result is still produced.
		if (U8User.getInstance().isSupport("queryAntiAddiction")) {
			Log.d("YZTag", "queryAntiAddiction success");
			U8User.getInstance().queryAntiAddiction();
		} else {
			Log.d("YZTag", "queryAntiAddiction false");
			U8SDK.getInstance().onResult(29, "-1");
		}
	}	
	
	public String GetSerial()
	{
		try {
			return Build.SERIAL;
		} catch(Exception e) {
			return "";
		}
	}

	private int getId(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "string", activity.getPackageName());
	}

	public boolean HasPermission(final String typename) {
		return Q1SdkHelper.hasPermission(typename);
	}

	/**
	 * Every listed key is required. A missing key throws JSONException, which is caught, so the
	 * object returns with only the fields set before the failing key. The two times are optional:
	 * blank strings are skipped and " 100" is trimmed to 100. A non-numeric time raises
	 * NumberFormatException, which this catch does not cover.
	 */
	private UserExtraData parseGameData(String jsonData) {

		UserExtraData aUserExtraData = new UserExtraData();

		try {
			JSONObject obj = new JSONObject(jsonData);
			aUserExtraData.setDataType(obj.getInt("dataType"));
			aUserExtraData.setRoleID(obj.getString("roleID"));
			aUserExtraData.setRoleName(obj.getString("roleName"));
			aUserExtraData.setRoleLevel(obj.getString("roleLevel"));
			aUserExtraData.setServerID(obj.getInt("serverID"));
			aUserExtraData.setServerName(obj.getString("serverName"));
			aUserExtraData.setMoneyNum(obj.getInt("moneyNum"));

			String roleCreateTime = obj.getString("roleCreateTime");
			String roleLevelUpTime = obj.getString("roleLevelUpTime");
			if (!TextUtils.isEmpty(roleCreateTime.trim())) {
				aUserExtraData.setRoleCreateTime(Long.valueOf(roleCreateTime.trim()));
			}
			if (!TextUtils.isEmpty(roleLevelUpTime.trim())) {
				aUserExtraData.setRoleLevelUpTime(Long.valueOf(roleLevelUpTime.trim()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return aUserExtraData;
	}

	/**
	 * Catches every exception, so malformed JSON returns a partly filled PayParams instead of
	 * failing; ratio is always 0 whatever the input holds.
	 */
	private PayParams parsePayParams(String jsonData) {
		PayParams aPayParams = new PayParams();
		try
		{
			JSONObject obj = new JSONObject(jsonData); 
			aPayParams.setProductId(obj.getString("productId"));
			aPayParams.setProductName(obj.getString("productName"));
			aPayParams.setProductDesc(obj.getString("productDesc"));
			aPayParams.setPrice(obj.getInt("price"));
			aPayParams.setRatio(0);
			aPayParams.setBuyNum(obj.getInt("buyNum"));
			aPayParams.setCoinNum(obj.getInt("coinNum"));
			
			aPayParams.setServerId(obj.getString("serverId"));
			aPayParams.setServerName(obj.getString("serverName"));
			aPayParams.setRoleId(obj.getString("roleId"));
			aPayParams.setRoleName(obj.getString("roleName"));
			aPayParams.setRoleLevel(obj.getInt("roleLevel"));
			
			aPayParams.setPayNotifyUrl(obj.getString("payNotifyUrl"));
			aPayParams.setVip(obj.getString("vip"));
			aPayParams.setExtension(obj.getString("extension"));
			Log.d("YZTag", "u8sdkPay" + "  Price:"+obj.getInt("price"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return aPayParams;
	}

	public void Q1ReportPayment(int env, String roleId, int coins, String orderId, String currencyType, String roleName) {
	}

	public void Q1switchAccount() {
		Q1SdkHelper.switchAccount();
	}
	
	/**
	 * Concatenating with "" turns whatever getPid returns into text; a throw gives an empty
	 * string.
	 */
	public String Q1PID(){
		try {
			return ""+Q1SdkHelper.getPid();
		} catch (Exception e) {
			Log.d("YZTag", "Q1PID not");
		}
		return "";
	}

	public String Q1Radid(){
		try {
			return mConfiguration.getRadid();
		} catch (Exception e) {
			Log.d("YZTag", "Q1Radid not");
		}
		return "";
	}

	public String Q1Rsid(){
		try {
			return mConfiguration.getRsid();
		} catch (Exception e) {
			Log.d("YZTag", "Q1Rsid not");
		}
		return "";
	}
	public void Q1Init(boolean isIntranet){
		try {
			Log.d("YZTag", "Q1Init isIntranet:" + isIntranet);
		} catch (Exception e) {
			Log.d("YZTag", "Q1Init Fail");
		}
	}
	public void OpenIdAuth(boolean huawei){
		Q1SdkHelper.idAuth(huawei);
	}
	/**
	 * The granted branch echoes the caller's callback name to RecordPermissionCallback. A plain
	 * denial sends nothing, and a permanent denial opens the record permission settings instead.
	 */
	public void RequestRecordAudioPermission(String succCallBack){
		final String callBackFun = succCallBack;

		Q1SdkHelper.requestRecordPermissionIfNeed(new PermissionCallback() {
			@Override
			public void onPermissionGranted(String permission) {
				UnityPlayer.UnitySendMessage("_GameManager(Clone)", "RecordPermissionCallback", callBackFun);

			}

			@Override
			public void onPermissionDenied(String permission) {

			}

			@Override
			public void onPermissionDeniedPermanently(String permission){
				Q1PlatformSDK.openPermissionSetting(CommConstants.PERMISSION_RECORD);
			}
		});
	}
	public void Q1Login(boolean isHuawei){
		Log.d("YZTag", "Q1Login");
		try{
			Q1SdkHelper.login();
		}catch (Exception e) {
			Log.d("YZTag", "Q1Login Fail");
		}
	}
	public void Q1LogOut(){
		try{
			Q1SdkHelper.logout();
		}catch (Exception e) {
			Log.d("YZTag", "LogOut Fail");
		}
	}
	public void Q1UserEventReported(int serverID, int roleLevel, String roleID, int vipLevel, String roleName, String event, String param) {
		try {
			// Argument order differs from this method's: roleName comes before the level, and the
			// level is passed as text.
			Q1SdkHelper.trackUserEvent(serverID, roleName, roleLevel + "", roleID, vipLevel, event, param);
		} catch (Exception e) {
			Log.d("YZTag", "Q1Login Q1UserEventReported");
		}
	}
	public void Q1SDKUpLevelInfo(int serverID, int roleLevel, String roleID, int vipLevel, String roleName) {
		try {
			Q1SdkHelper.trackLevelUp(serverID, roleName, roleLevel + "", roleID, vipLevel);
		} catch (Exception e) {
			Log.d("YZTag", "Q1Login Q1PostLoginInfo");
		}
	}

	public void Q1Pay(int orderID, String order, String productID, String productName, String productDesc, String gameXDH, String gameXQ, String extInfo){
		try{
			Q1SdkHelper.pay(orderID, order, productID, productName, productDesc, gameXDH, gameXQ, extInfo);
		}catch (Exception e) {
			Log.d("YZTag", "Q1Login Q1Pay");
		}
	}

	public void Q1StartEventReported(String event, String param) {
		try {
			Q1SdkHelper.trackStartEvent(event, param);
		} catch (Exception e) {
			Log.d("YZTag", "Q1Login Q1UserEventReported");
		}
	}

	
	/**
	 * Returns a value only when running as package com.q1.YZSY; any other package name gets an
	 * empty string. WXSharedSecret follows the same rule.
	 */
	public String WXSharedKey()
	{
		String packageName = myContext.getPackageName();
		
		if ( packageName.equals("com.q1.YZSY") )
		{
			return "YOUR_WX_APP_ID";
		}
		
		return "";
	}
	
	public String WXSharedSecret()
	{
		String packageName = myContext.getPackageName();
		
		if ( packageName.equals("com.q1.YZSY") )
		{
			return "YOUR_WX_APP_SECRET";
		}
		
		return "";
	}

	public void SetExtraProptrey(int type, String value) {
	}

	/**
	 * Posts the link open to maininst's UI thread; the catch covers only failures while posting,
	 * not failures inside the posted run.
	 */
	public void ShowWebByURL(final String url)
	{
		// 网络链接
		try {
			maininst.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Q1SdkHelper.openLink(url, true);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each constant is a distinct single bit, so states can be combined with bitwise OR and tested
	 * with AND.
	 */
	private class BatteryState
	{
		static final public int StateUnknow = 0x00;
		static final public int StateChanging = 0x01;
		static final public int StateNotChanging = 0x02;
		static final public int StateChanginFull = 0x04;
		static final public int StateDisChanging = 0x08;


		static final public int StateHealthGood = 0x10;
		static final public int StateHealthOverHeat = 0x20;
		static final public int StateOverVogltage = 0x40;
	}

	/** 总内存 */
	public long getTotalMemory() { 
		// 系统内存信息文件 
		String path = "/proc/meminfo"; 
		long totalMemorySize = 0; 
		try { 
			File file = new File(path); 
			FileInputStream fInputStream = new FileInputStream(file); 
			BufferedReader bReader = new BufferedReader(new InputStreamReader(fInputStream));
			String memoryLine = bReader.readLine(); //这里可以看到内存占用的总内存值，这个值为内部设计接口，获取的内存非常精准，这里定义的单位是kb
			StringBuffer byteBuffer = new StringBuffer(); 
			// Keeps every digit of the first /proc/meminfo line. "MemTotal: 3817484 kB" gives
			// 3817484 kB, and times 1024 that is 3,909,103,616 bytes. A missing line or one
			// without digits throws, and the method returns 0.
			for (char c : memoryLine.toCharArray()) {
				if (c >= '0' && c <= '9') { 
					byteBuffer.append(c); 
				} 
			} 
			totalMemorySize = Long.parseLong(byteBuffer.toString()) * 1024L; 
			bReader.close(); 
		} catch (Exception e) { 
			e.printStackTrace(); 
		} 
		return totalMemorySize; 
	} 


	/** 可用内存 */
	private long getAvailMemory() { 
		// Returns the available memory in bytes as ActivityManager reports it at the moment of the
		// call.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo(); 
		am.getMemoryInfo(memoryInfo);
		return memoryInfo.availMem; 
	}

	public void SendExcptionToBugly(String info)
	{
		try {
			Log.d("YZTag", "SendExcptionToBugly Error:"+info);
			CrashReport.testJavaCrash();
		}
		catch (Exception e)
		{
			Log.d("YZTag", "SendExcptionToBugly Error "+e);
		}
	}

	public void SetCrashAppVersion(String KeyName) {
		CrashReport.setAppVersion(this.getApplicationContext(), KeyName);
	}

	/**
	 * requestType does not affect the result; the check always uses maininst.
	 */
	public boolean hasNotchInScreen(int requestType) {
		return NotchUtil.isNotchScreen(maininst);
	}
	
	private class BatteryChangedReceiver extends BroadcastReceiver
	{
		/**
		 * Stays -2 until the first ACTION_BATTERY_CHANGED broadcast arrives, so a caller can tell
		 * "no reading yet" from a real fraction.
		 */
		private float m_fBatteryLevel = -2.0f;
		public float getBatterylevel()
		{
			return m_fBatteryLevel;
		}
		
		@Override
		public void onReceive(Context ctx, Intent i)
		{
			// The health and status switches read their extras, but no case changes any field;
			// only the level computation below affects getBatterylevel.
			if ( i.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED) )
			{
				int intStatus = i.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
				
				switch ( intStatus )
				{
				case BatteryManager.BATTERY_HEALTH_COLD:
					break;
					
				case BatteryManager.BATTERY_HEALTH_DEAD:
					break;
					
				case BatteryManager.BATTERY_HEALTH_OVERHEAT:
					break;
					
				case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
					break;
					
				case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
					break;
					
				case BatteryManager.BATTERY_HEALTH_UNKNOWN:
					break;
					
				default:
					break;
				}
				
				intStatus = i.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
				switch ( intStatus )
				{
				case BatteryManager.BATTERY_STATUS_CHARGING :
					break;
					
				case BatteryManager.BATTERY_STATUS_DISCHARGING:
					break;
					
				case BatteryManager.BATTERY_STATUS_FULL:
					break;
					
				case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					break;
					
				case BatteryManager.BATTERY_STATUS_UNKNOWN:
					
				default:
					break;
				}
				
				int curLevel = i.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				int scale = i.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
				// Level is stored as a fraction of scale: 57 of 100 gives 0.57. A missing level
				// extra gives -1 over scale, and a missing scale defaults to 1 so the division
				// stays defined.
				m_fBatteryLevel = (float) curLevel / scale;
				
				
			}	
		}
	}

	/**
	 * Static so Restart and onDestroy share one connection object. On connect it stores the binder
	 * and finishes maininst, which leads to onStop, where the binder restart runs.
	 */
	private static ServiceConnection connection = new ServiceConnection(){

		@Override
		public void onServiceConnected(ComponentName component, IBinder binder) {
			Log.d("YZTag", "MainActivity onServiceConnected");
			myBinder = (YZService.MyBinder) binder;  
			maininst.finish();
		}
		@Override
		public void onServiceDisconnected(ComponentName component) {
		}  
	};

	/**
	 * Replaces maininst with the given activity, then binds YZService with BIND_AUTO_CREATE; the
	 * rest of the restart happens in the connection callback and onStop.
	 */
	public void Restart( Activity ma){
		maininst = ma;
		try
		{
			m_isRestart = true;
			Log.d("YZTag", "MainActivity Restart:"+m_isRestart);
			Intent intent = new Intent(maininst, YZService.class);
			maininst.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		}
		catch (Exception e)
		{
			Log.d("YZTag", "MainActivity Restart error:"+e.toString());
		}
	}

	public void nativeLog(String text) {
		Log.d("U8_LOG_UNITY", text);
	}

	/**
	 * Creates the photo tool with a listener that turns the request code into the isCamera flag. A
	 * failure is only logged; TakePhoto and onActivityResult both use m_photoTool as created here.
	 */
	private void InitPhotoTool() {
		try
		{
			m_photoTool = new PhotoTool();
			m_photoListener = new PhotoTool.PhotoListener() {
				public void OnResult(int errorcode, int requestcode, String stringRes) {
					TakePhotoResult(errorcode, requestcode==PhotoTool.REQUEST_CAMERA, stringRes);
				}
			};
			m_photoTool.Create(this, m_photoListener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("PhotoTool", "CreatePhotoTool Failed");
		}
	}

	/**
	 * A true result means only that the permission request was issued. The photo, or a -2 refusal,
	 * arrives later through m_photoListener.
	 */
	public boolean TakePhoto(boolean isFromCamera)
    {
    	try
		{
			if (isFromCamera) {
				Q1SdkHelper.requestCameraPermissionIfNeed(new PermissionCallback() {
					@Override
					public void onPermissionGranted(String permission) {
						m_photoTool.takePhoto();
					}

					@Override
					public void onPermissionDenied(String permission) {
						m_photoListener.OnResult(-2, PhotoTool.REQUEST_CAMERA, null);
					}

					@Override
					public void onPermissionDeniedPermanently(String permission) {
						m_photoListener.OnResult(-2, PhotoTool.REQUEST_CAMERA, null);
					}
				});
			} else {
				Q1SdkHelper.requestSdcardPermissionIfNeed(new PermissionCallback() {
					@Override
					public void onPermissionGranted(String permission) {
						m_photoTool.choosePhoto();
					}

					@Override
					public void onPermissionDenied(String permission) {
						m_photoListener.OnResult(-2, PhotoTool.REQUEST_GALLERY, null);
					}

					@Override
					public void onPermissionDeniedPermanently(String permission) {
						m_photoListener.OnResult(-2, PhotoTool.REQUEST_GALLERY, null);
					}
				});
			}
			return true;
		}
    	catch (Exception e)
		{
			e.printStackTrace();
			Log.e("PhotoTool", "TakePhoto Failed");
			return false;
		}
    }


	public void login(){
		Log.d("YZTag", "login U8");
		// Channels that need a privacy prompt show it first. U8 login runs only after agreement,
		// and refusal finishes the activity and ends the process.
		if (Q1PlatformSDK.shouldShowChannelPrivacyPolicy()) {
			Q1PlatformSDK.showChannelPrivacyPolicy(new PrivacyPolicyCallback() {
				@Override
				public void onAgreed() {
					U8Platform.getInstance().login(MainActivity.this);
				}

				@Override
				public void onRefused() {
					MainActivity.this.finish();
					System.exit(0);
				}
			});
		} else {
			U8Platform.getInstance().login(this);
		}
	}

	public void logout(){
		U8Platform.getInstance().logout();
	}

	/**
	 * Only the neutral button ends the game; the positive button and cancelling just close the
	 * dialog and play continues.
	 */
	public void exit(){
		U8Platform.getInstance().exitSDK(new U8ExitListener(){
			@SuppressLint("NewApi")
			@Override
			public void onGameExit() {
				AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
				builder.setTitle("退出确认");
				builder.setMessage("现在还早，要不要再玩一会？");
				builder.setCancelable(true);
				builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

				builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MainActivity.this.finish();
						System.exit(0);
					}
				});
				builder.show();
			}
		});
	}
	
	public void openPriPolicy()
	{
		Q1SdkHelper.showPrivacyPolicyView();
	}
	
	public void ShowPrivateProtocol()
	{
	}

	public void showAccountCenter() {
		U8Platform.getInstance().showAccountCenter();
	}

	public boolean isIdAuth(){
		return Q1SdkHelper.isIdAuth();
	}
	public boolean isSDKShowSplash(){
		return U8SDK.getInstance().isSDKShowSplash();
	}
	public String getMetaValue(String name, int defaultValue) {
		return Utils.getMetaValue(myContext, name, defaultValue);
	}
	
	public void switchLogin() {
		// Runs on the UI thread and logs out before starting a fresh U8 login, so the new login
		// begins from a signed-out state.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().logout();
				U8User.getInstance().login();
			}
		});
	}

	public void pay(String payParams) {
		U8Platform.getInstance().pay(this, parsePayParams(payParams));
	}
	
	public void setRegister(boolean isRegister) {

	}
	
	/**
	 * Every value reaches setEnvironment unchanged; the 0 and 4 branches return early with the
	 * same argument the final call would pass.
	 */
	public void setRegion(int p) {				
		if(p == 4){
			Q1SdkHelper.setEnvironment(4);
			return;
		}
		
		if(p == 0){
			Q1SdkHelper.setEnvironment(0);
			return;
		}
		Q1SdkHelper.setEnvironment(p);
		return;
	}

	public void setPurchase(int add) {
		Advertiser.getInstance().purchase(add);
	}

	public void submitExtraData(String jsonData) {
		UserExtraData aUserExtraData = parseGameData(jsonData);
		U8Platform.getInstance().submitExtraData(aUserExtraData);
	}

	public boolean isSupportLogout() {
		return U8User.getInstance().isSupport("logout");
	}
	
	public boolean isSupportExit() {
		return U8User.getInstance().isSupport("exit");
	}

	public boolean isSupportAccountCenter() {
		return U8User.getInstance().isSupport("showAccountCenter");
	}
	
	public boolean YSDKUpdate(){
    	return U8User.getInstance().updatePackage();
    }
	
	public void setScreenBrightness(int Brightness) {
		try {
			// Writes the system brightness setting; failures such as a missing settings-write
			// permission are printed and ignored.
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, Brightness);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public int getScreenBrightness() {
		// 255 is returned when the setting cannot be read.
		int value = 255;
		try {
			value = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}

	public float getBatteryLevel()
	{
		// m_rcvr is created in onCreate, so this works only after onCreate. It reports the last
		// level seen, even while the receiver is unregistered during pause.
		return m_rcvr.getBatterylevel();
	}


	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// No request code is filtered here, so each of the three handlers receives every activity
		// result in this order.
		Q1SdkHelper.onActivityResult(requestCode, resultCode, data);
		U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		m_photoTool.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Q1PlatformSDK.onAttachedToWindow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("YZTag", "MainActivity onCreate");
		// Region 0 is set before Q1SdkHelper.init runs.
		setRegion(0);
		myContext = this;
		maininst = this;

		// mCallback receives Q1 login and payment results; the configuration is read only after
		// init has run.
		Q1SdkHelper.init(this, mCallback);
		mConfiguration = Q1SdkHelper.getConfiguration();

		// The plugin set and U8 init come before crash reporting is tagged with the Q1 uuid.
		PluginInit();
		initU8SDK();
		CrashReport.initCrashReport(getApplicationContext());
		CrashReport.setUserId(Q1SdkHelper.getUuid());

		/** 注册电池改变监听*/
		m_rcvr = new BatteryChangedReceiver();
		onShowSplash();

		registBatter();

		InitToutiao();
		// Advertiser is initialised with the application object from U8SDK, after initU8SDK has
		// run.
		Advertiser.getInstance().init(U8SDK.getInstance().getApplication());

		InitPhotoTool();
	}
	
	public String getMac()
	{
		String mac = "";
		// Any failure, such as a missing Wi-Fi service, leaves the empty string as the result.
		try
		{
			WifiManager wifiManager = (WifiManager) myContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			mac = wifiInfo.getMacAddress();
		}
		catch ( Exception e )
		{	
		}

		return mac;
	}

	/**
	 * Q1平台初始化SDK回调
	 */
	private Q1Callback mCallback = new DefaultCallback() {
		@Override
		public void onLoginCallback(LoginResult result) {
			// Result 0 is success: the session and user id go to Unity as session|userId. Any
			// other result sends "cancel|0" and reports the message as a login error.
			if (result.getResult() == 0) {

				UserInfo ui = result.getUserInfo();
				String sign = ui.getSession();
				String pid = ui.getUserId()+"";
				try {
					String openInfo = ui.getOpenInfo();
					// Empty open info means a guest. Otherwise usertype 1 and 2 select their named
					// types and any other value means Guest; malformed JSON leaves the previous
					// m_loginType in place.
					if(TextUtils.isEmpty(openInfo)){
						m_loginType = "Guest";
					}else{
						JSONObject jsonObject=new JSONObject(ui.getOpenInfo());
						int type = jsonObject.getInt("usertype");
						switch (type){
							case 1:
								m_loginType = "Facebook";
								break;
							case 2:
								m_loginType = "Google";
								break;

							default:
								m_loginType = "Guest";
								break;
						}
					}
				} catch (JSONException e) {
				}
				Q1SdkHelper.trackSdkLogin(pid);
				UnityPlayer.UnitySendMessage("PluginPlatform", "SDKLoginCallback", sign + "|" + pid);
				return;
			}
			UnityPlayer.UnitySendMessage("PluginPlatform", "SDKLoginCallback", "cancel|0");
			Q1SdkHelper.trackSdkLoginError(result.getMessage());
		}

		//支付回调
		@Override
		public void onPaymentCallback(PaymentResult result) {
			// Success is sent with a "-1_" prefix and failure with "0_", each followed by the SDK
			// message, so Unity must read the prefix as shown here.
			if (result.getResult() == 0) {
				ToastUtils.makeText("支付成功");
				UnityPlayer.UnitySendMessage("PluginPlatform", "Q1ZFCallback", "-1_" + result.getMessage());
				return;
			}
			UnityPlayer.UnitySendMessage("PluginPlatform", "Q1ZFCallback", "0_" + result.getMessage());

		}

	};

	@Override
	protected void onDestroy() {

		// The try keeps an SDK or unregister failure from skipping super.onDestroy.
		try{
			U8SDK.getInstance().onDestroy();
			unRegistBatter();
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
		Q1SdkHelper.onDestroy();
		Log.d("YZTag", "===>>"+"MainActivity onDestroy:");
		if(connection != null){
			Log.d("YZTag", "===>"+"MainActivity unbindService:");
			// Unbinds only while m_isRestart is still set. When onStop has already handed the
			// connection to the binder, it cleared the flag, and no unbind happens here.
			if(m_isRestart) {
				unbindService(connection);
			}
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Q1PlatformSDK.onDetachedFromWindow();
	}
	public void onHideSplash() {
		// With no splash shown there is nothing to remove. Removal runs on the UI thread, and
		// nulling both views lets onShowSplash add a new splash later.
		if(bgView == null) return;
		
		try {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() 
			{
				public void run() {
					((ViewGroup)bgView.getParent()).removeView(bgView);
					((ViewGroup)logoView.getParent()).removeView(logoView);
					bgView = null;
					logoView = null;
				}
			});
		} catch(Exception e) {
			
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		U8SDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onPause() {
		U8SDK.getInstance().onPause();
		// Paired with registBatter in onResume, so the receiver is registered only while the
		// activity is in the foreground.
		unRegistBatter();
		Log.d("YZTag", "MainActivity onPause");
		StopMemoryTimer();

		super.onPause();
		Q1SdkHelper.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		U8SDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
		Q1SdkHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestart() {
		U8SDK.getInstance().onRestart();
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		registBatter();
		U8SDK.getInstance().onResume();
		StartMemoryTimer();
		Q1SdkHelper.onResume();
		// Reports focus to the Q1 layer on every resume, not only on a real focus change.
		onWindowFocusChanged(true);
		super.onResume();
	}
	
	@SuppressLint("NewApi")
	public void onShowSplash() {
		
		// Does nothing while a splash is already shown, so repeated calls add no extra views.
		if(bgView != null) return;
		try {
			bgView = new ImageView(this);
			int bgDraId = myContext.getResources().getIdentifier("bg_splash", "drawable", myContext.getPackageName());
			bgView.setBackgroundResource(bgDraId);
			DisplayMetrics dm = bgView.getResources().getDisplayMetrics();
			FrameLayout.LayoutParams bgLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			bgLp.gravity = Gravity.CENTER;
			// The background is centred and 500 pixels larger than the screen in each direction,
			// overflowing every edge; for example, 1080x2340 becomes 1580x2840.
			bgLp.width = dm.widthPixels+500;
			bgLp.height = dm.heightPixels+500;
			addContentView(bgView, bgLp);
			
			logoView = new ImageView(this);
			int logoDraId = myContext.getResources().getIdentifier("activity_splash", "drawable", myContext.getPackageName());
			logoView.setBackgroundResource(logoDraId);
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			// A bounds-only decode reads the logo's pixel size without allocating the bitmap, and
			// the logo view is then sized exactly to it.
			bitmapOptions.inJustDecodeBounds = true;
			bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
			BitmapFactory.decodeResource(getResources(), logoDraId, bitmapOptions);
			FrameLayout.LayoutParams logoLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			logoLp.gravity = Gravity.CENTER;
			logoLp.width = bitmapOptions.outWidth;
			logoLp.height = bitmapOptions.outHeight;
			addContentView(logoView, logoLp);
		} catch (Exception e) {
			Log.d("YZTag", "onShowSplash Error "+e);

		}   
	}

	@Override
	protected void onStart() {
		U8SDK.getInstance().onStart();
		super.onStart();
		Q1SdkHelper.onStart();
	}
	
	@Override
	protected void onStop() {
		try{
			U8SDK.getInstance().onStop();
			// Runs once per Restart: the binder is told to restart with the same connection, and
			// clearing the flag also stops onDestroy from unbinding.
			if(myBinder != null && m_isRestart){
				myBinder.startRestart(maininst,connection);
				m_isRestart = false;
			}
			Log.d("YZTag", "MainActivity onStop");
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onStop();
		Q1SdkHelper.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Q1SdkHelper.onWindowFocusChanged(hasFocus);
	}
	
	public void registBatter()
	{
		// The flag is set before registering so that a later unRegistBatter knows to unregister.
		batterIsReg = true;
		IntentFilter intentfilter = Utils.getFilter();
		registerReceiver(m_rcvr, intentfilter);
	}
	
	public void sendCallback(String callbackName, String msg) {
		// Every callback goes to the _GameManager(Clone) object; a null message becomes an empty
		// string.
		UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME, callbackName, msg == null ? "" : msg);
	}
	
	public void sendLoginResult(UToken token, boolean isSwitchAccount) {

		// The JSON always carries isSuc and isSwitchAccount. User fields are added only on
		// success, which also reports an SDKLogin event with zero server, level and vip values.
		JSONObject json = new JSONObject();
		
		try 
		{
			json.put("isSuc", token.isSuc()); //是否成功
			json.put("isSwitchAccount", isSwitchAccount); //是否切换账号
			if(token.isSuc()) 
			{
				json.put("userID", token.getUserID()); //u8sdk后台用到的用户id
				json.put("sdkUserID", token.getSdkUserID()); //渠道的用户id
				json.put("username", token.getUsername()); //u8sdk后台用到的用户名
				json.put("sdkUsername", token.getSdkUsername()); //渠道的用户名
				json.put("token", token.getToken()); //登录验证用的token
				json.put("channelID", U8SDK.getInstance().getCurrChannel()); //当前渠道id
				json.put("timestamp", token.getTimestamp()); //token生成时间
				Q1UserEventReported(0,0,"",0,token.getUsername(),"SDKLogin", "");
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		sendCallback(CALLBACK_LOGIN, json.toString());
	}
	
	private void initU8SDK() {
		U8Platform.getInstance().init(this, new U8InitListener() {

			@Override
			public void onDestroy() {
			}

			@Override
			public void onInitResult(int code, String msg) {
				Log.d("U8SDK", "init result.code:" + code + ";msg:" + msg);
				
				// Code 1 tells Unity init succeeded and code 2 shows a failure toast; other codes
				// are only logged.
				switch (code) {
				case 1:
					sendCallback(CALLBACK_INIT, null);
					break;

				case 2:
					tip("初始化失败");
					break;
				}
			}

			@Override
			public void onLoginResult(int code, UToken token) {
				switch (code) {
				// Code 4 is success: the login JSON goes out, Unity is told to show the channel
				// policy, and the real-name query starts. Code 5 shows a toast and still sends the
				// failed login JSON.
				case 4:
					Log.d("U8_LOG_UNITY", "CODE_LOGIN_SUCCESS");
					sendLoginResult(token, false);
					UnityPlayer.UnitySendMessage("PluginPlatform", "ChannelPriPolicy", "");
					GetRealNameAuth();
					break;

				case 5:
					tip("登录失败");
					sendLoginResult(token, false);
					break;
				}

			}
			
			public void onLogout()
			{
				sendCallback(CALLBACK_LOGOUT, null);
			}

			@Override
			public void onPayResult(int code, String msg) {
				Log.d("U8SDK", "pay result. code:" + code + ";msg:" + msg);
			}

			@Override
			public void onResult(int code, String result) {

				if (code == 1000) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String radidStr = jsonObject.optString("radid","");
						String rsidStr = jsonObject.optString("rsid","");
						Log.d("YZTag", radidStr+":oppo:"+rsidStr);
						// radid and rsid are overridden only when radid is neither empty nor "1"
						// and rsid is not empty; missing keys read as empty through optString.
						if(!radidStr.equals("")&&!radidStr.equals("1")&&!rsidStr.equals("")){
							Log.d("YZTag", radidStr+":开始设置oppo:"+rsidStr);
							Q1SdkHelper.setRadidAndRsid(radidStr, rsidStr);
						}
					}catch (Exception e){
						e.printStackTrace();
					}

				}else if(code == 55){
					// Code 55 passes the raw result to Unity's StartPlatformCapturer; codes other
					// than 1000 and 55 are ignored.
					UnityPlayer.UnitySendMessage("PluginPlatform", "StartPlatformCapturer", result);
					Log.d("YZTag", "开始截屏");
				}
			}

			@Override
			public void onProductQueryResult(List<ProductQueryResult> productList) {
			}

			@Override
			public void onSinglePayResult(int code, U8Order order) {
			}

			@Override
			public void onRealnameResult(URealNameInfo realNameInfo) {
				int ageRange = 0;
				Log.d("YZTag", "CODE_ADDICTION_ANTI_RESULT age = "+realNameInfo.getAge());
				int age = realNameInfo.getAge();
				// Age 0 starts real-name registration and reports "0|0"; -1 reports "3|0". Any
				// other age reports 1 for 18 and over and 2 below, so age 20 gives "1|20" and 15
				// gives "2|15".
				if(age==0){
					U8Platform.getInstance().realNameRegister();
				}else if(age==-1){
					age = 0;
					ageRange = 3;
				}else{
					ageRange = (age >= 18) ? 1 : 2;
				}
				UnityPlayer.UnitySendMessage("PluginPlatform", "AddRealNameAuth", ageRange + "|" + age);

			}

			@Override
			public void onSwitchAccount(UToken token) {
				// A null token means the switch failed: a toast is shown and nothing reaches
				// Unity.
				if(token == null) {
					tip("切换帐号失败，请重试");
					return;
				}
				// The real-name query starts before the switch result is sent, with
				// isSwitchAccount true.
				GetRealNameAuth();
				sendLoginResult(token, true);
			}
		});
	}

	private void tip(final String tip) {
		// Posted to the main thread through U8SDK, because Toast has to be shown from the UI
		// thread.
		U8SDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(myContext, tip, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void unRegistBatter()
	{
		// The flag makes repeated calls, such as onPause followed by onDestroy, unregister only
		// once.
		if ( batterIsReg )
		{
			unregisterReceiver(m_rcvr);
			batterIsReg = false;
		}
	}
	
	public void copyTextToClipboard(String text) throws Exception {
		// Created lazily on first use and reused afterwards; exceptions from the copy reach the
		// caller.
		if(m_clipboardTools == null){
			m_clipboardTools = new ClipboardTools();
		}
		m_clipboardTools.copyTextToClipboard(maininst, text);
	}

	public String uuid() {
		return Q1SdkHelper.getUuid();
	}

	/**
	 * Unity object and method names used by sendCallback and sendLoginResult.
	 */
	final static public String CALLBACK_GAMEOBJECT_NAME = "_GameManager(Clone)";
	final static public String CALLBACK_SWITCH_LOGIN = "OnSwitchLogin";
	final static public String CALLBACK_LOGOUT = "OnLogout";
	final static public String CALLBACK_PAY = "OnPaySuc";
	final static public String CALLBACK_INIT ="OnInitSuc";
	final static public String CALLBACK_LOGIN ="OnLoginSuc";

	public void AppendEvent(byte eventType , String eventName, String[] eventInfos){
		// Attaches the current m_loginType to every event; PluginInit must have run so m_yzPlugins
		// is set.
		m_yzPlugins.AppendEvent(eventType, eventName, eventInfos, m_loginType);
	}

}
