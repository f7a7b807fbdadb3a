/*
 * Contract behind ImportRecordsController, one method per endpoint with the same arguments: paging
 * and fetching import records, writing a batch's failed or imported drugs into the response as
 * Excel, and importing drugs from an Excel file and a picture zip.
 */
package com.tormeria.standard.druglibrary.modules.drug.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.standard.druglibrary.modules.drug.model.ImportRecords;
import com.tormeria.standard.druglibrary.modules.drug.pojo.vo.DrugImportRes;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 药品导入导出流水信息 服务类
 * </p>
 *
 */
public interface ImportRecordsService extends IService<ImportRecords> {

    Page<ImportRecords> selectPageList(Date startTime, Date endTime, Integer pageSize, Integer pageNum);

    ImportRecords selectByBatchNo(long batchNo);

    void exportFailedDrugInfo(long batchNo, HttpServletResponse response);

    void exportSuccessDrugInfo(long batchNo, HttpServletResponse response);

    DrugImportRes importDrug(MultipartFile excelFile, MultipartFile zipFile, HttpServletRequest request);
}
