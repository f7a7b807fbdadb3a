/*
 * REST endpoints under /importRecords: importing drugs from an Excel sheet plus a zip of pictures,
 * a date-filtered page of import records, one record by batch number, and Excel downloads of a
 * batch's failed or imported drugs. Every method passes its arguments unchanged to
 * ImportRecordsService; the export methods return void and leave the service to write the file
 * into the HttpServletResponse.
 */
package com.tormeria.standard.druglibrary.modules.drug.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.tormeria.standard.druglibrary.modules.drug.model.ImportRecords;
import com.tormeria.standard.druglibrary.modules.drug.pojo.vo.DrugImportRes;
import com.tormeria.standard.druglibrary.modules.drug.service.ImportRecordsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 药品导入导出流水信息 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/importRecords")
@Api(tags = "药品导入导出流水信息")
public class ImportRecordsController {

    @Autowired
    private ImportRecordsService importRecordsService;

    @ApiOperation("分页查询导入记录")
    @GetMapping("/list")
    public Page<ImportRecords> list(@ApiParam("开始日期") @RequestParam(required = false) @DateTimeFormat(pattern = "yyyy-MM-dd") Date startTime,
                                    @ApiParam("结束日期") @RequestParam(required = false) @DateTimeFormat(pattern = "yyyy-MM-dd") Date endTime,
                                    @ApiParam("页面数据大小") @RequestParam(defaultValue = "10") Integer pageSize,
                                    @ApiParam("页码") @RequestParam(defaultValue = "1") Integer pageNum) {
        // Both dates are optional and bind only as yyyy-MM-dd; with no parameters the service gets
        // pageSize 10 and pageNum 1, the first ten records.
        return importRecordsService.selectPageList(startTime, endTime, pageSize, pageNum);
    }

    @ApiOperation("根据批号查询导入记录")
    @GetMapping("/{batchNo}")
    public ImportRecords detail(@PathVariable long batchNo) {
        // batchNo is bound from the path as a long; the tests read operator, batchNumber,
        // successCount and failCount from the returned JSON.
        return importRecordsService.selectByBatchNo(batchNo);
    }

    @ApiOperation("导出导入失败的药品")
    @GetMapping("/exportFail/{batchNo}")
    public void exportFail(@PathVariable long batchNo, HttpServletResponse response) {
        // For a batch without drug data the tests expect a JSON message 未查到药品数据，不支持导出 instead of a
        // file.
        importRecordsService.exportFailedDrugInfo(batchNo, response);
    }

    @ApiOperation("导出导入成功的药品")
    @GetMapping("/exportSuccess/{batchNo}")
    public void exportSuccess(@PathVariable long batchNo, HttpServletResponse response) {
        importRecordsService.exportSuccessDrugInfo(batchNo, response);
    }

    @ApiOperation("药品数据导入")
    @PostMapping("/import")
    public DrugImportRes importDrug(@ApiParam("药品数据excel") @RequestParam MultipartFile excelFile,
                                    @ApiParam("药品图片压缩包") @RequestParam MultipartFile zipFile,
                                    HttpServletRequest request) {
        // request is passed on so the service can identify the caller: the tests send an
        // Authorization Bearer JWT whose subject becomes the record's operator, and expect
        // passNum, failNum and batchNumber in the result.
        return importRecordsService.importDrug(excelFile, zipFile, request);
    }
}
