// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.CosXmlService. No COS bucket can be had
// here: objects are stored on this machine under <app files dir>/cos-uploads/<key>.
package com.tencent.cos.xml;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;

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
}
