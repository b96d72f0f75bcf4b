// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.model.CosXmlResult: status code and the URL
// of the stored object (a file:// URL on this machine).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;

    public CosXmlResult(int httpCode, String accessUrl) {
        this.httpCode = httpCode;
        this.accessUrl = accessUrl;
    }

    @Override
    public String toString() {
        return httpCode + " " + accessUrl;
    }
}
