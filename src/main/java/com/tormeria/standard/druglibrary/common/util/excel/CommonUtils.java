/*
 * Helpers for drug imports: dealZip stores an uploaded zip and unpacks its files into a shared
 * folder, and isImage accepts a file name only for the jpg or png extension.
 */
package com.tormeria.standard.druglibrary.common.util.excel;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import com.tormeria.standard.druglibrary.common.exception.Asserts;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.springframework.web.multipart.MultipartFile;

/**
 * 导入文件处理工具类
 */
public class CommonUtils {

    /**
     * 保存zip压缩包并解压
     * @param zipFile       上传的压缩包
     * @param destFile      压缩包保存位置
     * @param extractFolder 解压目录，各次导入共用
     * @return 本压缩包解压出的文件
     */
    public static List<File> dealZip(MultipartFile zipFile, File destFile, File extractFolder) {
        List<File> fileList = new ArrayList<>();
        try {
            // The upload is written to destFile first because ZipFile reads from a file on disk,
            // not from a stream.
            zipFile.transferTo(destFile);
            try (ZipFile zip = new ZipFile(destFile)) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    // Directory entries are skipped, so only files are listed; entries pics/ and
                    // pics/200001.png yield the single file extractFolder/pics/200001.png.
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // FileUtil.file拒绝解压到目录之外的条目名称
                    File file = FileUtil.file(extractFolder, entry.getName());
                    try (InputStream in = zip.getInputStream(entry)) {
                        FileUtil.writeFromStream(in, file);
                    }
                    fileList.add(file);
                }
            }
        } catch (IOException e) {
            // An IOException becomes an ApiException with the same message, and because fail
            // throws, a partly filled list is never returned.
            Asserts.fail(e.getMessage());
        }
        return fileList;
    }

    /**
     * 是否为图片，仅支持jpg和png格式
     * @param fileName
     * @return
     */
    public static boolean isImage(String fileName) {
        // extName gives the extension without its dot and the match ignores case, so 1.JPG passes
        // while 1.jpeg and 1.gif do not.
        return StrUtil.equalsAnyIgnoreCase(FileUtil.extName(fileName), "jpg", "png");
    }
}
