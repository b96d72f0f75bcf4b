// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.exception.CosXmlServiceException: an error
// answered by the COS service. The local store answers none, so the stand-in always passes null.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
