/*
 * Wraps one CosXmlService for uploads. The lazily created singleton builds the service from
 * QServiceCfg's context and configuration plus a MyCredentialProvider. upload starts a transfer
 * into the bucket named in Constants, and cancelUpLoad and pauseUpLoad act on the most recent
 * task. Only the latest task is kept, so starting a new upload replaces the handle that cancel and
 * pause use.
 */
package com.pritefen.common.qcloud;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.pritefen.enviroment.Constants;

/**
 * 功能描述：腾讯云上传帮助类
 */

public class UpLoadHelpUtil {
    private static UpLoadHelpUtil instance;

    /**
     * Field initializers run before the constructor body, so this is set before
     * initSessionCredentialProvider reads it.
     */
    QServiceCfg qServiceCfg = QServiceCfg.getInstance();
    //实例化对象存储服务
    private CosXmlService cosXmlService;
    //上传任务对象，用于取消和暂停上传
    private COSXMLUploadTask cosxmlUploadTask;

    private UpLoadHelpUtil() {
        initSessionCredentialProvider();
    }

    public static UpLoadHelpUtil getInstance() {
        if (instance == null) {
            synchronized (UpLoadHelpUtil.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a service.
                if (instance == null) {
                    instance = new UpLoadHelpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 实例化对象存储服务
     */
    private void initSessionCredentialProvider() {
        MyCredentialProvider qCloudCredentialProvider = new MyCredentialProvider();
        // The credential provider is handed to the service here, so the service obtains its
        // temporary keys through MyCredentialProvider.
        cosXmlService = new CosXmlService(qServiceCfg.getContext(),
                qServiceCfg.getCosXmlServiceConfig(),
                qCloudCredentialProvider);
    }

    /**
     * 上传文件到腾讯云上
     *
     * @param cosPath             上传到腾讯云的哪个目录
     * @param srcPath             本地路径
     * @param progressListener    上传进度监听
     * @param cosXmlResultListener 上传结果监听
     */
    public void upload(String cosPath,
                       String srcPath,
                       CosXmlProgressListener progressListener,
                       CosXmlResultListener cosXmlResultListener) {
        //创建一个传输配置对象，可以使用其设置传输的参数
        TransferConfig transferConfig =
                new TransferConfig.Builder()
                        //配置使用非分片复制的大小阀值
                        .setDividsionForCopy(5242880)
                        //配置使用分片复制时分片大小
                        .setSliceSizeForCopy(5242880)
                        //配置上传时使用分片上传的文件大小阀值
                        .setDivisionForUpload(2097152)
                        //配置分片上传时，分片的大小
                        .setSliceSizeForUpload(1048576)
                        //使用配置项进行配置
                        .build();
        //创建传输管理器对象，该对象与cosXmlService映射对应，配置传输参数
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        //进行上传操作
        cosxmlUploadTask = transferManager.upload(
                //桶
                Constants.qCloudBucketName,
                //cos上对象的唯一标志,服务器上相对原路径
                cosPath,
                //本地文件的全路径
                srcPath, null);
        //设置上传进度回调
        cosxmlUploadTask.setCosXmlProgressListener(progressListener);
        //设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(cosXmlResultListener);
    }

    /**
     * 取消上传
     */
    public void cancelUpLoad() {
        // Null until the first upload call, so cancelling before any upload does nothing.
        if (null != cosxmlUploadTask) {
            cosxmlUploadTask.cancel();
        }
    }

    /**
     * 暂停上传
     */
    public void pauseUpLoad() {
        // Acts only on the latest task; earlier uploads started on this helper are no longer
        // reachable here.
        if (null != cosxmlUploadTask) {
            cosxmlUploadTask.pause();
        }
    }


}
