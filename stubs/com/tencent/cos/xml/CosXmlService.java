// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.CosXmlService. No COS bucket can be had
// here: objects are stored on this machine under <app files dir>/cos-uploads/<key>, and handed to
// the cloud host the app loads them from (Constants.qCloudHost: "cos/<key>" on the backend stand-in).
package com.tencent.cos.xml;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Where an object key is stored; asks for valid credentials first, as a signed request would. */
    public File objectFile(String bucket, String key) throws QCloudClientException {
        credentialProvider.getCredentials();
        if (config.debuggable) {
            Log.d("CosXmlService", "put " + bucket + " (" + config.region + ") " + key);
        }
        return new File(new File(context.getFilesDir(), "cos-uploads"), key.startsWith("/") ? key.substring(1) : key);
    }

    /** Puts a stored object on the cloud host, the backend at the address system property pritefen.backend gives. */
    public void publish(String key, File stored) throws IOException {
        String server = System.getProperty("pritefen.backend", "http://127.0.0.1:8080/");
        HttpURLConnection http = (HttpURLConnection) new URL(server + "cos/" + (key.startsWith("/") ? key.substring(1) : key)).openConnection();
        http.setRequestMethod("PUT");
        http.setDoOutput(true);
        try (InputStream in = new FileInputStream(stored); OutputStream out = http.getOutputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        int code = http.getResponseCode();
        http.disconnect();
        if (code / 100 != 2) throw new IOException("cloud host answered " + code);
    }
}
