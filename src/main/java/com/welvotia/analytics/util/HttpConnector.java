/*
 * Sends a rank request as an HTTP GET on a background thread and returns the body or an error
 * message to the Cocos2d-x GL thread through Cocos2dxHelper.returnRankData. rankRequest builds the
 * query and starts a thread whose loop calls runRequest whenever wait is false. The first timeout
 * schedules a retry five seconds later. Other outcomes call end, which shuts down the client and
 * clears the shared state so a later request can start. rankRequest is ignored while isStart is
 * set, and isStart and timeoutCount are static, shared across the process.
 */
package com.welvotia.analytics.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class HttpConnector implements Runnable {
    public static final int HTTP_SUCCESS = 1;
    public static final int HTTP_FAILED = -1;
    private volatile boolean wait = false;
    private static final String TAG = "HttpConnector";
    private static HttpConnector _instance;
    private static boolean isStart = false;
    public static String initUrl = "http://rank.example:8080/rank.php";

    public static String httpUrl ="http://rank.example:8080/rank.php";

    private String _requestData;
    private HttpClient httpClient;
    private HttpGet _httpRequest;
    private HttpPost _httpPostRequest;

    public static String IMEI="";
    public static String IMSI="";

    private static int timeoutCount=0;
    private String errorData="";
    
    public static String localData = "<Root><serverinfo result=\"1\" serverstate=\"0\" date=\"\" descrip=\"暂未开放，敬请期待\" operatecode=\"1\"/></Root>";

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static HttpConnector getInstance() {
        if (_instance == null) {
            _instance = new HttpConnector();
        }
        return _instance;
    }

    /**
     * Ignored while a request is in flight. The model name is URL-encoded (Android's default
     * charset is UTF-8). For example, score 120 and op 1 give "score=120&imei=...&download=1&...".
     */
    public void rankRequest(int score,int op){
        if(isStart==false){
            String model = URLEncoder.encode(Build.MODEL);
            _requestData="";
            
            _requestData=_requestData+"score="+score;
            _requestData=_requestData+"&imei="+IMEI;
            _requestData=_requestData+"&imsi="+IMSI;
            _requestData=_requestData+"&download="+op;
            _requestData=_requestData+"&model="+model;
            _requestData = _requestData+"&gameid=1000";
            _requestData = _requestData+"&channelid=1000";
            _requestData = _requestData+"&verison=1.2";
            connect();
        }
    }


    /**
     * isStart is set before the thread starts, so a second rankRequest in the meantime is ignored;
     * wait is false, so the new thread's loop sends the request at once.
     */
    private void connect() {
        isStart = true;
        wait = false;
        Thread t = new Thread(this);
        t.setName("http-thread");
        t.start();
    }

    @Override
    public void run() {
        // The client is rebuilt for each cycle because end() shuts it down and nulls it; it uses a
        // 15 s connect timeout and a 20 s read timeout.
        if (httpClient == null) {
            HttpParams httpparams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpparams, 15000);
            HttpConnectionParams.setSoTimeout(httpparams, 20000);
            HttpConnectionParams.setSocketBufferSize(httpparams, 8192);
            httpClient= new DefaultHttpClient(httpparams);
            Log.v(TAG,"new httpClient");
        }

        // The loop keeps running until end clears isStart. Setting wait to true after each attempt
        // keeps runRequest from running again until the delayed retry task resets wait to false.
        while (isStart) {
            if (!wait) {
                runRequest();
                wait = true;
                Log.v(TAG,"while (isStart)");
            }
        }
    }
    private void runRequest() {
        int status = HTTP_FAILED;
        try
        {
            String param=_requestData;
            if(param!=null){
                String url = httpUrl+"?"+param;
                _httpRequest = new HttpGet(url);
                Log.v(TAG,url);
            }else{
                _httpRequest = new HttpGet(httpUrl);
                Log.v(TAG,httpUrl);
            }

            HttpResponse httpResponse = httpClient.execute(_httpRequest);
            status =httpResponse.getStatusLine().getStatusCode();

            // A non-200 status ends the cycle without calling rankCallback, so the game receives
            // no reply.
            if (status == HttpStatus.SC_OK) {
                String charset = EntityUtils.getContentCharSet(httpResponse.getEntity());
                // When the response names no charset, the body is decoded as UTF-8.
                if (charset == null) {
                    charset = "UTF-8";
                }
                String strResult =EntityUtils.toString(httpResponse.getEntity(), charset);
                Log.v(TAG, "=====strResult:" + strResult);
                rankCallback(HTTP_SUCCESS, strResult);
                Log.v(TAG, "返回成功");
                end();
            } else {
                Log.v(TAG, "返回失败");
                end();
            }

        } catch (ConnectTimeoutException e) {
            Log.e(TAG, "run url:" + _httpRequest + ". e=" + e);
            errorData="连接超时";
            timeoutCount++;
            checkReqAgain();

        } catch (SocketTimeoutException e) {
            Log.e(TAG, "run url:" + _httpRequest + ". e=" + e);
            errorData="Socket连接超时";
            timeoutCount++;
            checkReqAgain();

        } catch (ClientProtocolException e) {
            Log.e(TAG, "run url:" + _httpRequest + ". e=" + e);
            errorData="客户端协议异常";
            checkReqAgain();

        } catch (SocketException e) {
            Log.e(TAG, "run url:" + _httpRequest + ". e=" + e);
            errorData="Socket异常";
            checkReqAgain();

        }catch (IOException e) {
            Log.e(TAG, "run url:" + _httpRequest + ". e=" + e);
            errorData="网络异常，请检查您的网络是否连接";
            checkReqAgain();

        }catch (Exception e) {
            Log.e(TAG, "run url:" + _httpRequest + ". e=" + e);
            errorData="数据请求异常";
            checkReqAgain();
        } finally {
            Log.i(TAG, "http recv result=" + status);
        }
    }
    /**
     * Only the two timeout catches raise timeoutCount. At 1, the request is posted again after
     * 5000 ms. At any other count, errorData is reported as HTTP_FAILED and the cycle ends. A
     * non-timeout error while the count is still 1 also takes the retry path.
     */
    private void checkReqAgain(){
        if(timeoutCount==1){
            // The task runs on the main looper, so the five-second delay does not block this
            // thread; meanwhile run keeps looping with wait still true.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    wait=false;
                }
            }, 5000);
            Log.v(TAG,"timeoutCount == 1");
          //5秒后执行runRequest();
        }else{
            // Every catch sets a non-empty errorData before calling here, so this branch reports
            // the failure. For example, a SocketException on the first try leaves timeoutCount at
            // 0, reports its message as HTTP_FAILED and ends the cycle.
            if(!errorData.equals("")){
                Log.v(TAG,"!errorData.equals");
                rankCallback(HTTP_FAILED, errorData);
                end();

            }else{
                if(timeoutCount!=1){
                    Log.v(TAG,"timeoutCount != 1");
                    rankCallback(HTTP_FAILED, errorData);
                    end();
                }
            }
        }
    }

    /**
     * end does nothing when httpClient is already null, so the fields below are reset only once
     * per cycle.
     */
    private void end() {
        Log.v(TAG,"httpClient shutdown");
        try{
            if(httpClient!= null)
            {
                httpClient.getConnectionManager().shutdown();
                httpClient= null;
                // Clearing isStart stops run's loop and lets rankRequest start a new cycle.
                isStart = false;

                timeoutCount=0;
                _requestData="";
                errorData="";
                wait = false;
            }
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The result is handed to the game on the GL thread; AppConfig.context must be a
     * Cocos2dxActivity, or the cast throws.
     */
    private void rankCallback(final int op,final String result){

        Log.v(TAG,"--++----+++"+result);

        ((Cocos2dxActivity) AppConfig.context).runOnGLThread(new Runnable() {
            @Override
            public void run() {

                Cocos2dxHelper.returnRankData(op, result);
            }
        });
    }
}
