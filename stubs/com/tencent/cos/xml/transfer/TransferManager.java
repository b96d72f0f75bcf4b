// Stand-in for Tencent COS XML SDK com.tencent.cos.xml.transfer.TransferManager: starts uploads
// into the local object store of CosXmlService.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /** Starts at once; uploadId (resuming an earlier upload) is not kept by the local store. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, config, bucket, cosPath, srcPath);
        new Thread(task, "cos-upload").start();
        return task;
    }
}
