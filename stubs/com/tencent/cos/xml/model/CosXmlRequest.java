// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.model.CosXmlRequest: one put of a local file
// under a bucket key; its URL is where the stand-in stores it.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private String requestURL;

    public CosXmlRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public String getRequestURL() {
        return requestURL;
    }

    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }

    @Override
    public String toString() {
        return "PUT " + bucket + ":" + cosPath + " <- " + srcPath;
    }
}
