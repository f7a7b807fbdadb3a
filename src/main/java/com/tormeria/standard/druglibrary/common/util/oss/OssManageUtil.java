/*
 * Uploads files to an Alibaba Cloud OSS bucket and returns their URLs. Spring builds the one bean
 * from the aliyun.oss settings, and its constructor copies them into static fields that the static
 * uploadArrayFile reads, so uploads work only once that bean has been created.
 */
package com.tormeria.standard.druglibrary.common.util.oss;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 阿里云OSS上传工具类，配置取自aliyun.oss
 */
@Component
public class OssManageUtil {

    private static String endpoint;
    private static String accessKeyId;
    private static String accessKeySecret;
    private static String bucketName;
    private static String urlPrefix;

    public OssManageUtil(@Value("${aliyun.oss.endpoint}") String endpoint,
                         @Value("${aliyun.oss.accessKeyId}") String accessKeyId,
                         @Value("${aliyun.oss.accessKeySecret}") String accessKeySecret,
                         @Value("${aliyun.oss.bucketName}") String bucketName,
                         @Value("${aliyun.oss.urlPrefix}") String urlPrefix) {
        OssManageUtil.endpoint = endpoint;
        OssManageUtil.accessKeyId = accessKeyId;
        OssManageUtil.accessKeySecret = accessKeySecret;
        OssManageUtil.bucketName = bucketName;
        OssManageUtil.urlPrefix = urlPrefix;
    }

    /**
     * 批量上传文件，对象名即文件名
     * @param fileList
     * @return 文件访问url集合
     */
    public static List<String> uploadArrayFile(List<File> fileList) {
        List<String> urlList = new ArrayList<>();
        // A new client is built for each call and shut down in finally even when a put throws;
        // objects uploaded before the failure stay, and no URL list is returned.
        OSS ossClient = new OSSClientBuilder().build(endpoint, accessKeyId, accessKeySecret);
        try {
            for (File file : fileList) {
                // Only the file name is the object key, so same-named files from different folders
                // map to one object, the later one replacing the earlier; 200001.png gives
                // urlPrefix followed by 200001.png.
                ossClient.putObject(bucketName, file.getName(), file);
                urlList.add(urlPrefix + file.getName());
            }
        } finally {
            ossClient.shutdown();
        }
        return urlList;
    }
}
