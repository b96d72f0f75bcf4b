// Stand-in for Tencent QCloud core com.tencent.qcloud.core.common.QCloudClientException: a failure
// on the client side of a cloud request (e.g. no credentials).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
