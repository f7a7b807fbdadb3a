/*
 * Implements the drug import/export record service. It pages and looks up import batch records,
 * streams one batch's imported or rejected drug rows as an XLSX download, and runs a full import.
 * The import reads the first sheet of an uploaded spreadsheet into drug rows. It unpacks an image
 * archive into a shared temp folder, uploads the images and matches their URLs to rows by barcode,
 * then checks each row against required fields and cached dictionary names. One Snowflake batch
 * number ties the import record, the rejected copies and the accepted rows together, and the two
 * export methods read rows back by that number.
 */
package com.tormeria.standard.druglibrary.modules.drug.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.ReUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.standard.druglibrary.common.exception.ApiException;
import com.tormeria.standard.druglibrary.common.exception.Asserts;
import com.tormeria.standard.druglibrary.common.util.excel.CommonUtils;
import com.tormeria.standard.druglibrary.common.util.oss.OssManageUtil;
import com.tormeria.standard.druglibrary.modules.drug.enums.DictonaryTypeEnum;
import com.tormeria.standard.druglibrary.modules.drug.mapper.ImportRecordsMapper;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugDictionary;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugImportFail;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugMain;
import com.tormeria.standard.druglibrary.modules.drug.model.ImportRecords;
import com.tormeria.standard.druglibrary.modules.drug.pojo.vo.DrugImportRes;
import com.tormeria.standard.druglibrary.modules.drug.service.DrugDictionaryService;
import com.tormeria.standard.druglibrary.modules.drug.service.DrugImportFailService;
import com.tormeria.standard.druglibrary.modules.drug.service.DrugMainService;
import com.tormeria.standard.druglibrary.modules.drug.service.ImportRecordsService;
import com.tormeria.standard.druglibrary.security.util.JwtTokenUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 药品导入导出流水信息 服务实现类
 * </p>
 *
 */
@Service
public class ImportRecordsServiceImpl extends ServiceImpl<ImportRecordsMapper, ImportRecords> implements ImportRecordsService {

    /**
     * Used by importDrug and by the inner listener, which logs every parsed row.
     */
    private static final Logger log = LoggerFactory.getLogger(ImportRecordsServiceImpl.class);

    @Autowired
    private DrugMainService drugMainService;

    @Autowired
    private DrugImportFailService drugImportFailService;

    @Autowired
    private DrugDictionaryService dictionaryService;

    @Autowired
    private JwtTokenUtil jwtTokenUtil;

    /**
     * Name of the request header that importDrug reads the login token from.
     */
    @Value("${jwt.tokenHeader}")
    private String tokenHeader;
    /**
     * Prefix whose length is cut from the header value before the token is parsed; for a
     * seven-character prefix followed by "abc", only "abc" reaches the token parser.
     */
    @Value("${jwt.tokenHead}")
    private String tokenHead;

    /**
     * 药品导入导出流水信息
     *
     * @param startTime
     * @param endTime
     * @param pageSize
     * @param pageNum
     * @return
     */
    @Override
    public Page<ImportRecords> selectPageList(Date startTime, Date endTime, Integer pageSize, Integer pageNum) {
        // pageNum and pageSize go straight into the MyBatis-Plus page, which the page query fills
        // with records and a total.
        Page<ImportRecords> page = new Page<>(pageNum, pageSize);
        QueryWrapper<ImportRecords> wrapper = new QueryWrapper<>();
        LambdaQueryWrapper<ImportRecords> lambda = wrapper.lambda();
        // The time filter applies only when both bounds are given; if either is null, every record
        // is listed.
        if (Objects.nonNull(startTime) && Objects.nonNull(endTime)) {
            //Date类型转LocalDateTime类型
            Instant instant = endTime.toInstant();
            // endTime is moved to the last instant of its day in the system zone, so an end at
            // midnight becomes 23:59:59.999999999 of that same day; startTime is used as given.
            LocalDateTime localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime();
            // between is inclusive at both ends.
            lambda.between(ImportRecords::getCreateTime,startTime,localDateTime.with(LocalTime.MAX));
        }
        // Newest first, whether or not the time filter applied.
        lambda.orderByDesc(ImportRecords::getCreateTime);
        return this.page(page, wrapper);
    }

    /**
     * 根据批号查询导入信息
     * @param batchNo
     * @return
     */
    @Override
    public ImportRecords selectByBatchNo(long batchNo) {
        QueryWrapper<ImportRecords> wrapper = new QueryWrapper<>();
        LambdaQueryWrapper<ImportRecords> lambda = wrapper.lambda();
        // importDrug stores the batch number as the decimal string of its Snowflake id.
        lambda.eq(ImportRecords::getBatchNumber,batchNo);
        // selectOne expects at most one match; MyBatis raises an error when several rows match.
        return this.baseMapper.selectOne(wrapper);
    }

    /**
     * 导出失败的药品信息
     * @param batchNo
     * @param response
     */
    @Override
    public void exportFailedDrugInfo(long batchNo, HttpServletResponse response) {
        List<DrugImportFail> drugImportFails = drugImportFailService.selectByBatchNo(batchNo);
        // An empty or null list goes to Asserts.fail before any download headers are set.
        if (CollectionUtils.isEmpty(drugImportFails)){
            Asserts.fail("未查到药品数据，不支持导出");
        }
        try {
            // Headers are set before the output stream is taken, since they cannot change once the
            // body is committed.
            setExcelResponseProp(response, "失败药品批次" + batchNo);
            // The head class supplies the column headers, and doWrite writes the whole list to one
            // sheet and finishes the workbook.
            EasyExcel.write(response.getOutputStream())
                    .head(DrugImportFail.class)
                    .excelType(ExcelTypeEnum.XLSX)
                    .sheet("药品导入失败数据")
                    .doWrite(drugImportFails);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * 导出成功的药品信息
     * @param batchNo
     * @param response
     */
    @Override
    public void exportSuccessDrugInfo(long batchNo, HttpServletResponse response) {
        // Reads the accepted rows saved under the same batch number by importDrug.
        List<DrugMain> drugMains = drugMainService.listByBatchNo(batchNo);
        if (CollectionUtils.isEmpty(drugMains)){
            Asserts.fail("未查到药品数据，不支持导出");
        }
        try {
            setExcelResponseProp(response, "成功药品批次"+batchNo);
            EasyExcel.write(response.getOutputStream())
                    .head(DrugMain.class)
                    .excelType(ExcelTypeEnum.XLSX)
                    .sheet("成功导入药品数据")
                    .doWrite(drugMains);
        } catch (IOException e) {
            // Here the IOException is wrapped in ApiException.
            throw new ApiException(e);
        }
    }


    /**
     * 药品数据导入
     * @param excelFile    导入的药品数据excel
     * @param zipFile      药品图片压缩包
     * @param request
     * @return
     */
    @Override
    public DrugImportRes importDrug(MultipartFile excelFile, MultipartFile zipFile, HttpServletRequest request) {
        //excel数据
        List<DrugMain> drugList = excelTransfer(excelFile);
        // Catches both an empty sheet and the null that excelTransfer returns when reading fails.
        if (CollectionUtils.isEmpty(drugList)){
            Asserts.fail("未解析到药品数据，不支持导入");
        }
        //zip数据
        String fileName = zipFile.getOriginalFilename();
        // Extraction goes under the system temp folder in "upload/", outside the served web root,
        // and is shared by every import.
        String path = System.getProperty("java.io.tmpdir") + File.separator;
        String uploadPath = path + "upload/";
        File extractFolder = new File(uploadPath);
        // The archive is saved under its client-supplied name, so that name is checked before use.
        File destFile = new File(uploadPath + fileName);
        try {
            // The trailing separator keeps a sibling such as "upload2" from passing the prefix
            // test.
            String folderPath = extractFolder.getCanonicalPath() + File.separator;
            // Canonical paths resolve "..": a name like "../x.zip" resolves to the temp folder
            // itself, not under upload/, so it is rejected.
            if (!destFile.getCanonicalPath().startsWith(folderPath)) {
                Asserts.fail("压缩包文件名称不合法，不支持导入");
            }
        } catch (IOException e) {
            // Covers failure to resolve either canonical path.
            Asserts.fail(e.getMessage());
        }

        if (!extractFolder.exists()){
            // mkdirs also creates any missing parents.
            extractFolder.mkdirs();
        }
        //zip处理获得图片集合
        List<File> fileList = CommonUtils.dealZip(zipFile, destFile, extractFolder);
        //只保留图片文件
        fileList = fileList.stream().filter(file ->  CommonUtils.isImage(file.getName()))
                .collect(Collectors.toList());
        //上传图片获得url集合
        List<String> urlList = OssManageUtil.uploadArrayFile(fileList);
        //失败数据集合
        List<DrugImportFail> failList = new ArrayList<>();
        //生成批号
        long batchNo = new Snowflake().nextId();
        //数据校验
        Iterator<DrugMain> iterator = drugList.iterator();
        // An explicit iterator lets rejected rows be removed mid-loop without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            DrugMain drugMain = iterator.next();
            // Set before validation so the rejected copy, which takes properties by matching name,
            // carries it too.
            drugMain.setBatchNumber(batchNo);
            List<String> picUrl = new ArrayList<>();
            // Rows without a barcode collect no pictures and are then rejected by checkData's
            // picture check.
            if (StringUtils.isNotEmpty(drugMain.getDrugBarcode())) {
                for (String url : urlList) {
                    // The barcode must stand in the picture's file name with no letter or digit
                    // beside it, so a barcode "123" does not pick up "1234.png".
                    if (ReUtil.contains("(?<![0-9A-Za-z])" + Pattern.quote(drugMain.getDrugBarcode()) + "(?![0-9A-Za-z])",
                            FileUtil.getName(url))) {
                        picUrl.add(url);
                    }
                }
            }
            // Pictures are set only for one to eight matches; with none or more than eight, the
            // field keeps whatever the sheet gave, and checkData rejects it if that is empty.
            if (CollectionUtil.isNotEmpty(picUrl) && picUrl.size() <= 8) {
                drugMain.setPictures(String.join(",", picUrl));
            }
            //数据校验不通过数据筛出，并且记录到失败表
            boolean flag = checkData(drugMain);
            if (!flag) {
                DrugImportFail drugImportFail = new DrugImportFail();
                // Copied after checkData so the remark is included.
                BeanUtils.copyProperties(drugMain, drugImportFail);
                failList.add(drugImportFail);
                // After the loop drugList holds only accepted rows, so its size is the success
                // count.
                iterator.remove();
            }
        }

        //产品流水
        ImportRecords drugImport = new ImportRecords();
        // Stored as a decimal string of the numeric id.
        drugImport.setBatchNumber(batchNo + "");
        drugImport.setImportFilename(excelFile.getOriginalFilename());

        //获取登陆人信息
        String authHeader = request.getHeader(this.tokenHeader);
        // Only the prefix length is removed; the prefix text itself is not compared.
        String authToken = authHeader.substring(this.tokenHead.length());
        String username = jwtTokenUtil.getUserNameFromToken(authToken);
        drugImport.setOperator(username);
        // Counts are taken after the loop, when rejected rows have been moved out.
        drugImport.setFailCount(failList.size());
        drugImport.setSuccessCount(drugList.size());
        // The record is inserted before the row saves, each in its own call.
        this.baseMapper.insert(drugImport);

        //落地日志
        log.info("导入批次号：{}，失败数据{}",batchNo, JSON.toJSONString(failList,SerializerFeature.WriteMapNullValue));
        //失败的数据
        if (failList.size()>0){
            // Skipped when nothing was rejected.
            drugImportFailService.saveBatch(failList);
        }
        //落地日志
        log.info("导入批次号：{}，成功数据{}",batchNo, JSON.toJSONString(drugList,SerializerFeature.WriteMapNullValue));
        //成功的数据并保存
        if (drugList.size()>0){
            // Skipped when no row passed.
            drugMainService.saveOrUpdateBatchByUniqueKey(drugList);
        }
        // Returns the numeric batch number that the export methods take.
        DrugImportRes res = new DrugImportRes();
        res.setBatchNumber(batchNo);
        res.setPassNum(drugList.size());
        res.setFailNum(failList.size());
        return res;
    }

    private void setExcelResponseProp(HttpServletResponse response, String rawFileName) throws UnsupportedEncodingException {
        // MIME type for XLSX workbooks.
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        // URLEncoder turns spaces into "+", which is then replaced with "%20" to give
        // percent-encoding for filename*; "a b" becomes "a+b", then "a%20b", and Chinese
        // characters become their UTF-8 bytes as %XX.
        String fileName = URLEncoder.encode(rawFileName, "UTF-8").replaceAll("\\+", "%20");
        // ".xlsx" is added after encoding, so it is not escaped.
        response.setHeader("Content-disposition", "attachment;filename*=utf-8''" + fileName + ".xlsx");
    }

    /**
     * 校验数据
     * @param drugMain
     * @return true正确 false错误
     */
    private boolean checkData(DrugMain drugMain){
        // No check returns early, so the remark lists every problem in the row.
        boolean flag = true;
        StringBuilder remarks = new StringBuilder();
        // Map from dictionary type to its entries, fetched once per row.
        Map<Integer, List<DrugDictionary>> cacheDictMap = dictionaryService.getCacheDict();

        //图片
        if(StringUtils.isEmpty(drugMain.getPictures())) {
            remarks.append("请检查图片名称、图片格式和数量是否正确，仅支持jpg和png格式，最多8张");
            flag = false;
        }

        //通用名
        if (StringUtils.isEmpty(drugMain.getCommonName())) {
            remarks.append("药品通用名不能为空,");
            flag = false;
        }
        //批准文号
        if (StringUtils.isEmpty(drugMain.getApprovalNumber())) {
            remarks.append("批准文号不能为空,");
            flag = false;
        }
        //条形码
        if (StringUtils.isEmpty(drugMain.getDrugBarcode())) {
            remarks.append("品条形码不能为空,");
            flag = false;
        }
        //商品厂家/生产企业
        if (StringUtils.isEmpty(drugMain.getManufacturer())) {
            remarks.append("生产企业不能为空,");
            flag = false;
        }
        //品牌
        if (StringUtils.isEmpty(drugMain.getBrand())) {
            remarks.append("品牌不能为空,");
            flag = false;
        }
        //剂型
        if (StringUtils.isEmpty(drugMain.getDosageForm())) {
            remarks.append("剂型不能为空,");
            flag = false;
        }else {
            // The dosage form must equal an entry's dictName exactly, since List.contains uses
            // equals.
            List<DrugDictionary> cacheDict = cacheDictMap.get(DictonaryTypeEnum.TYPE.getType());
            List<String> collect = cacheDict.stream().map(DrugDictionary::getDictName).collect(Collectors.toList());
            if (!collect.contains(drugMain.getDosageForm())){
                remarks.append("该剂型不存在，请确认是否正确");
                flag = false;
            }
        }
        //药品属性
        if (StringUtils.isEmpty(drugMain.getDrugAttribute())) {
            remarks.append("药品属性不能为空,");
            flag = false;
        }
        //药品类别
        if (StringUtils.isEmpty(drugMain.getDrugCategory())) {
            remarks.append("药品类别不能为空,");
            flag = false;
        }
        //新特药类型
        if (StringUtils.isEmpty(drugMain.getNsdCategory())) {
            remarks.append("新特药类型不能为空,");
            flag = false;
        }
        //药品标识
        if (StringUtils.isEmpty(drugMain.getDrugLabeling())) {
            remarks.append("药品标识不能为空,");
            flag = false;
        }
        //医保药品类型
        if (StringUtils.isEmpty(drugMain.getMedicalCategory())) {
            remarks.append("医保类型不能为空,");
            flag = false;
        }
        //最小单位
        if (StringUtils.isEmpty(drugMain.getSmallestUnit())) {
            remarks.append("最小单位不能为空,");
            flag = false;
        }else {
            // Same exact-name lookup against the MINIUM dictionary list.
            List<DrugDictionary> cacheDict = cacheDictMap.get(DictonaryTypeEnum.MINIUM.getType());
            List<String> collect = cacheDict.stream().map(DrugDictionary::getDictName).collect(Collectors.toList());
            if (!collect.contains(drugMain.getSmallestUnit())){
                remarks.append("最小单位不存在，请确认是否正确");
                flag = false;
            }
        }
        //整包数量
        if (Objects.isNull(drugMain.getPackageQuantity())) {
            remarks.append("整包数量不能为空,");
            flag = false;
        }
        //包装单位
        if (Objects.isNull(drugMain.getPackageUnit())) {
            remarks.append("包装单位不能为空,");
            flag = false;
        }else {
            List<DrugDictionary> cacheDict = cacheDictMap.get(DictonaryTypeEnum.PACKAGE.getType());
            List<String> collect = cacheDict.stream().map(DrugDictionary::getDictName).collect(Collectors.toList());
            if (!collect.contains(drugMain.getPackageUnit())){
                remarks.append("包装单位不存在，请确认是否正确");
                flag = false;
            }
        }
        // The remark is replaced only on failure; a passing row keeps any remark from the sheet.
        if(!flag){
            drugMain.setRemark(remarks.toString());
        }
        return flag;
    }

    /**
     * easyexcel解析excel
     * @param excelFile
     * @return list
     */
    List<DrugMain> excelTransfer(MultipartFile excelFile){
        // Stays null if reading fails, which importDrug treats like an empty sheet.
        List<DrugMain> drugList = null;
        try {
            // A fresh listener per call keeps rows from one import out of the next.
            DataEasyExcelListener<DrugMain> listener = new DataEasyExcelListener<>();
            // Reads the first sheet in full before returning, mapping columns by DrugMain's
            // annotations while the listener collects each row.
            EasyExcel.read(excelFile.getInputStream(), DrugMain.class, listener).sheet(0).doReadSync();
            drugList = listener.getData();
        } catch (IOException e) {
            Asserts.fail(e.getMessage());
        }
        return drugList;
    }

    /**
     * This is a non-static inner class so that it can use the outer logger.
     */
    public class DataEasyExcelListener<T> extends AnalysisEventListener<T> {

        /**
         * Rows collected by this listener, in the order invoke receives them.
         */
        private List<T> list = new ArrayList<>();

        @Override
        public void invoke(T data, AnalysisContext analysisContext) {
            log.info("解析到一条数据:{}", JSON.toJSONString(data,SerializerFeature.WriteMapNullValue));
            // Rows keep sheet order, and each one is also logged in full.
            list.add(data);
        }

        @Override
        public void doAfterAllAnalysed(AnalysisContext analysisContext) {
            // Only logs that reading finished; no rows are handled here.
            log.info("所有数据解析完成！");
        }

        public List<T> getData() {
            // Returns the listener's own list.
            return list;
        }
    }
}
