// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.exception.CosXmlClientException: an upload
// failed on this side (no credentials, unreadable file, cancelled).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
