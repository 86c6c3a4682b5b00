/*
 * Collects proxy host, port, credentials and exclusion list at construction time. The constructor
 * first asks ConnectivityManager for its default proxy through reflection, and falls back to a
 * proxysettings.properties asset if that throws or reports no proxy. Both paths pass the host
 * through parseHostParts, which splits optional user:password@ credentials off it. Fields that no
 * source sets stay null, and the getters only expose what construction stored.
 */
package com.twilio.conversations.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * ProxyInfoRequestor will attempt to read proxy info through standard APIs but failing that, it
 * will attempt to read a config file if available to give us proxy settings.
 */

public class ProxyInfoRequestor {

    private String host = null;
    private String port = null;
    private String user = null;
    private String password = null;
    /**
     * Starts empty so getExclusionPattern returns an empty string when no source sets exclusions.
     */
    private String[] exclusionList = new String[]{};

    public ProxyInfoRequestor(Context context) {
        try {
            readProxyConfig(context);
        } catch (Exception e) {
            LogInstrumentation.w("ProxyInfoRequestor", "Error reading ProxyInfo");
            // Any exception from the reflective lookup, such as NoSuchMethodException from
            // getMethod, leads to the asset fallback.
            readProxyConfigFromFile(context);
        }
    }

    private void readProxyConfig(Context context) throws Exception {
        Method method = ConnectivityManager.class.getMethod("getDefaultProxy");
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ProxyInfo proxyInfo = (ProxyInfo) method.invoke(cm);
        if (proxyInfo != null) {
            parseHostParts(proxyInfo.getHost());
            this.port = String.valueOf(proxyInfo.getPort());
            exclusionList = proxyInfo.getExclusionList();
        } else {
            readProxyConfigFromFile(context);
        }
    }

    private void readProxyConfigFromFile(Context context) {
        InputStream input;
        try {
            input = context.getAssets().open("proxysettings.properties");
        } catch (IOException e) {
            // A missing asset is not an error; every field keeps its current value.
            return;
        }
        if (input == null) {
            return;
        }
        InputStreamReader reader;
        try {
            reader = new InputStreamReader(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Every Java platform must support UTF-8, so this branch is treated as unreachable.
            throw new AssertionError();
        }
        Properties properties = new Properties();
        try {
            properties.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A null default means a file without a host key leaves host unchanged, because
        // parseHostParts ignores null.
        String node = properties.getProperty("host", null);
        parseHostParts(node);

        this.port = properties.getProperty("port", "");
        // Defaulting to the current value keeps credentials already taken from a
        // user:password@host entry when the file has no separate user or password key.
        this.user = properties.getProperty("user", this.user);
        this.password = properties.getProperty("password", this.password);
        String exclusions = properties.getProperty("exclusions", "");
        // An empty value splits into one empty entry, so the pattern then holds a single quoted
        // empty string.
        exclusionList = exclusions.split("\\|");
    }

    private void parseHostParts(String host) {
        if (host == null) return;
        if (host.indexOf("@") != -1) {
            // user:password@host
            String userAndPass = host.split("@")[0];
            this.host = host.split("@")[1];
            if (userAndPass.indexOf(":") != -1) {
                // user:password
                this.user = userAndPass.split(":")[0];
                this.password = userAndPass.split(":")[1];
            } else {
                // user without password
                this.user = userAndPass;
            }
        } else {
            // no user specified
            this.host = host;
        }
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Converts exclusion list from android style into regex OR patterns
     * @return returns a regex pattern of the quoted entries joined by "|"
     */
    public String getExclusionPattern() {
        String[] androidStyles = exclusionList;
        String[] regexStyles = new String[androidStyles.length];
        int i = 0;

        for (String exclusionStr: androidStyles
        ) {
            // escape anything that needs escaping
            regexStyles[i++] = Pattern.quote(exclusionStr);
        }
        return TextUtils.join("|", regexStyles);
    }
}
