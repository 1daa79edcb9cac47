/*
 * Acts as a U8SDK application listener that hands create and terminate events to an IYZApplication
 * delegate. The delegate comes from PluginFactory, or is a SimpleApplication when the factory
 * returns null. Before the delegate is created, onProxyCreate also sets up MenderHelper and checks
 * two reporting URLs in the manifest meta-data.
 */
package com.DRALATIA.Activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.q1.sdk.mender.MenderHelper;
import com.u8.sdk.IApplicationListener;
import com.u8.sdk.U8SDK;

public class YZApplication implements IApplicationListener
{
	private IYZApplication m_yzApplication = null;

	/**
	 * Builds the delegate lazily on first use. Both lifecycle callbacks call this before touching
	 * m_yzApplication, so it is non-null at those calls whichever event comes first.
	 */
	private void InitSimpleApplication()
	{
		if ( m_yzApplication == null )
		{
			PluginFactory.getInstance().loadPluginInfo(U8SDK.getInstance().getApplication());
			m_yzApplication = (IYZApplication) PluginFactory.getInstance().initPlugin(0);
			if ( m_yzApplication == null )
			{
				m_yzApplication = new SimpleApplication();
			}
		}
	}
	
	@Override
	public void onProxyAttachBaseContext(Context base) 
	{
	}

	@Override
	public void onProxyCreate()
	{
		// Every Exception and Error from the helper setup is swallowed, so the delegate is still
		// created and notified.
		try{
			MenderHelper.init(U8SDK.getInstance().getApplication());
			Log.d("YZTag","ReportDataHelper.init ");
			Log.d("YZTag","ReportDataHelper.init  success");
			onReportDataHelper();
		}catch(Exception | Error e){}

		InitSimpleApplication();
		m_yzApplication.onProxyCreate(U8SDK.getInstance().getApplication());

		Log.d("YZTag","YZApplication onProxyCreate");
	}

	@Override
	public void onProxyTerminate() 
	{
		InitSimpleApplication();
		m_yzApplication.onProxyTerminate(U8SDK.getInstance().getApplication());
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {

	}

	/**
	 * Reads the two URL meta-data strings with type 0. It logs and returns at the first one that
	 * is null or empty, so the second is checked only when the first is present.
	 */
	void onReportDataHelper() {
		try {
			Log.d("LWTag", "onReportDataHelper !");
			Application application = U8SDK.getInstance().getApplication();
			// 神策
			String url = Utils.getMetaValue(application, "Q1_SENSORS_URL", 0);
			if (url == null || url.isEmpty()) {
				Log.d("LWTag", "Q1_SENSORS_URL is null or empty");
				return;
			}
			
			// 思维
			String thinkUrl = Utils.getMetaValue(application, "Q1_THINKING_URL", 0);
			if (thinkUrl == null || thinkUrl.isEmpty()) {
				Log.d("LWTag", "Q1_THINKING_URL is null or empty");
				return;
			}
			
		} catch (Exception e) {
			Log.e("LWTag", "reflect ReportDataHelper init failed !", e);
		}
	}

}
