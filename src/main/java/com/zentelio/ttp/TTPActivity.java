/*
 * Links a native host to the billing screens. TTPPurchaseDlg posts to a Handler made in onCreate,
 * and that post launches ActMain with the item id and bill flags under request code 100. When that
 * request returns, onActivityResult passes the codes to the native TTPCallBackOnResult. The public
 * static fields hold shared state that getIntent, getData and isAvailableIntent read.
 */
package com.zentelio.ttp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.ralbetor.demo.ttplibbillsimple.lib.ActMain;

import java.nio.charset.Charset;
import java.util.List;

public class TTPActivity  extends LoaderActivity {

	private Handler m_Handler;
	private String m_pName;
	private String m_pID;
	/**
	 * Set in onCreate. Since m_Handler is also created there, TTPPurchaseDlg needs onCreate to
	 * have run.
	 */
	static private TTPActivity m_TTPActivity;
	
	public static Context 	context;
	public static Intent 	intent;
	public static Uri			data;
	public static List<ResolveInfo> list;
	public static String 	url;
	public static String 	msg;
	public static String 	version;
	public static StringBuilder sb;
	public static String 	encoding;
	public static Charset	charset;
	public static String	appId;
	
    @Override 
    public void onCreate(Bundle savedInstanceState)
    { 
    	super.onCreate(savedInstanceState);
    	
        m_Handler = new Handler();
        m_TTPActivity = this;
    }
    
    private String strItemId;
    
    public void TTPPurchaseDlg(String itemId) {
    	
    	// The runnable reads strItemId when it runs, not when it is posted.
    	strItemId = itemId;
    	m_Handler.post(new Runnable() {
			@Override
			public void run() {							
				Intent intent = new Intent(m_TTPActivity, ActMain.class);
				intent.putExtra("FOR_BILL", "Y");
				intent.putExtra("FOR_BILL_DIRECT", "Y");
				intent.putExtra("PARAM_VALUE", strItemId);
				m_TTPActivity.startActivityForResult(intent, 100);					
			}
		});    	
    }
    
    public void ShowToast(Context context, String strMsg)
	{
		Toast toast = Toast.makeText(context, strMsg, Toast.LENGTH_LONG);
		toast.show();
	}
    
    @Override
    protected void onResume()
	{
    	super.onResume();
	}
	
    @Override
	protected void onPause()
	{
	    super.onPause();	
	}
	
    @Override
	public Intent getIntent()
	{
		// Returns the static intent field, not the intent that started this activity; it is null
		// until some code assigns it.
		return intent;
	}
	
	public Uri getData()
	{
		return data;
	}
	
	public boolean isAvailableIntent()
	{
		// Needs the static context and intent fields to be set; no matching activity gives false.
		list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list == null ? false : list.size() > 0;
	}
	public static boolean isEmptyString(String str)
	{
		// Whitespace-only text counts as empty, so "  " gives true.
		return str == null || str.trim().length() == 0;
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	if ( requestCode == 100 ) { // 결제창 호출하면서 요청한 값과 일치할경우에만 콜백한다.

	    	// Exceptions from the callback are caught only on the RESULT_OK path.
	    	if ( resultCode == RESULT_OK) {
	    		try {
	    			TTPCallBackOnResult(requestCode, resultCode);
	            } catch (Exception e) {
	            }
	    	} else {
	    		TTPCallBackOnResult(requestCode, resultCode);
	    	}		
    	}
    }
    
    public native void TTPCallBackOnResult(int requestCode, int resultCode);
}
