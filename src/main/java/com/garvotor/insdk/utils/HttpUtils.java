/*
 * Sends blocking HTTP GET and POST requests with the Apache HttpClient and hands the raw
 * HttpResponse to the caller. Each call builds a fresh client in initHttpClient, which registers a
 * TLS socket factory for https URLs. The client then gets a proxy on mobile networks, 30-second
 * timeouts, redirect following turned off and fixed headers. Nothing carries over between calls
 * except the constant User-Agent string.
 */
package com.garvotor.insdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtils {
    private static final String TAG = "HttpUtils";

    /**
     * Sent as the User-Agent header on every request from both methods.
     */
    private static String HTTP_CONTENT_USER_AGENT = "Qhopensdk-HttpUtils";

    public static HttpResponse post(Context context, String url, ArrayList<NameValuePair> data) throws IOException {

        // A null list sends the POST with no body; an empty list sends an empty form body.
        boolean paramStatus = (data != null);
        /* 将URL中的空格替换为%20 */
        url = url.replaceAll(" ", "%20");

        HttpClient httpClient = initHttpClient(url);
        setProxyIfNecessary(context, httpClient);
        // These 30000 ms values replace the 1000 and 5000 ms set in initHttpClient for https,
        // because the client reads from that same params object.
        httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
        httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
        // With redirects off, a 3xx response comes back to the caller instead of being followed.
        httpClient.getParams().setParameter(ClientPNames.HANDLE_REDIRECTS, false);

        // Only spaces were escaped above; other characters that need escaping pass through as
        // given, and an invalid URI makes this constructor throw IllegalArgumentException.
        HttpPost httpPost = new HttpPost(url);
        /* 设置请求头 */
        httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
        httpPost.setHeader("Charset", "UTF-8");
        httpPost.setHeader("User-Agent", HTTP_CONTENT_USER_AGENT);

        if (paramStatus) {
            /* 设置POST参数 */
            httpPost.setEntity(new UrlEncodedFormEntity(data, "UTF-8"));
        }

        // Blocks until the response arrives; the entity is left unread for the caller and the
        // client is not shut down here.
        return httpClient.execute(httpPost);
    }


    public static HttpResponse get(Context context, String url) throws IOException {

        /* 将URL中的空格替换为%20 */
        url = url.replaceAll(" ", "%20");

        HttpClient httpClient = initHttpClient(url);
        setProxyIfNecessary(context, httpClient);
        httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
        httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
        // Same client setup as post: 30-second timeouts and no redirect following.
        httpClient.getParams().setParameter(ClientPNames.HANDLE_REDIRECTS, false);

        HttpGet httpGet = new HttpGet(url);

        /* 设置请求头 */
        httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded");
        httpGet.setHeader("Charset", "UTF-8");
        httpGet.setHeader("User-Agent", HTTP_CONTENT_USER_AGENT);

        return httpClient.execute(httpGet);
    }

    private static HttpClient initHttpClient(String url) {
        HttpClient httpClient = null;
        try {
            if (url.startsWith("https://")) {
                SSLSocketFactory sf = sslSocketFactory();
                org.apache.http.conn.ssl.SSLSocketFactory sslSocketFactory =
                        new org.apache.http.conn.ssl.SSLSocketFactory(sf);
                sslSocketFactory.setHostnameVerifier(
                        org.apache.http.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                ClientConnectionManager connectionManager = defaultHttpClient.getConnectionManager();

                // Registering under the name https replaces that scheme in this connection
                // manager, so https connections on port 443 use the factory built above.
                Scheme httpsScheme = new Scheme("https", sslSocketFactory, 443);
                connectionManager.getSchemeRegistry().register(httpsScheme);
                HttpParams httpParams = new BasicHttpParams();
                httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 1000);
                httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

                // The new client takes over the connection manager, and with it the scheme just
                // registered, from the client created above.
                httpClient = new DefaultHttpClient(connectionManager, httpParams);
            } else {
                httpClient = new DefaultHttpClient();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpClient;
    }

    private static SSLSocketFactory sslSocketFactory() {
        SSLSocketFactory sf = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书信任管理器
            sslContext.init(null, null, new SecureRandom());
            // On either exception null is returned and the error is only printed.
            sf = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return sf;
    }

    private static void setProxyIfNecessary(Context context, HttpClient httpClient) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only the mobile network uses the proxy; Wi-Fi and other networks connect without one.
        if (networkInfo == null || !networkInfo.isAvailable()
                || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE)
            return;

        String proxyHost = android.net.Proxy.getDefaultHost();
        int proxyPort = android.net.Proxy.getDefaultPort();

        // With no proxy set, getDefaultHost gives null and getDefaultPort gives -1, and either one
        // leaves the client without a proxy.
        if (proxyHost == null || proxyPort < 0)
            return;

        HttpHost proxy = new HttpHost(proxyHost, proxyPort);
        // DEFAULT_PROXY sends every request of this client through that host and port.
        httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
    }
}
