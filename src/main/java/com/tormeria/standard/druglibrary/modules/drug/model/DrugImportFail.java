/*
 * Holds one drug row that failed to import. MyBatis-Plus maps it to the drug_import_fail table,
 * and EasyExcel maps it to a spreadsheet row whose column headers are the @ExcelProperty texts.
 * Fields marked @ExcelIgnore are stored in the table but never appear as spreadsheet columns.
 * Lombok generates the getters and setters that both libraries use.
 */
package com.tormeria.standard.druglibrary.modules.drug.model;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * DrugImportFail对象，忽略字段一定要用@ExcelIgnore！！！
 * </p>
 *
 */
@Getter
@Setter
@TableName("drug_import_fail")
@ApiModel(value = "DrugImportFail对象", description = "药品导入失败数据表")
public class DrugImportFail implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns the key on insert, so leave it null for new rows.
     */
    @ExcelIgnore
    @ApiModelProperty("主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * The two timestamps are kept out of the spreadsheet, so an exported sheet carries no creation
     * or update time.
     */
    @ExcelIgnore
    @ApiModelProperty("创建时间")
    private Date createTime;

    @ExcelIgnore
    @ApiModelProperty("更新时间")
    private Date updateTime;

    /**
     * The API doc gives 1 as normal and -1 as invalid; nothing in this class enforces those
     * values.
     */
    @ExcelIgnore
    @ApiModelProperty("状态 1正常 -1失效")
    private Integer status;

    /**
     * This is the first spreadsheet column, because EasyExcel orders columns with no explicit
     * index by field declaration order. Moving a field here therefore moves its column. The header
     * text marks this column as the failure reason.
     */
    @ExcelProperty("备注：失败原因")
    @ApiModelProperty("备注")
    private String remark;

    /**
     * "(必填)" in a header is only label text. This class performs no check that the cell is filled.
     */
    @ExcelProperty("药品图片(必填)")
    @ApiModelProperty("药品图片")
    private String pictures;

    @ExcelProperty("通用名称(必填)")
    @ApiModelProperty("通用名称")
    private String commonName;

    @ExcelProperty("商品名称")
    @ApiModelProperty("商品名称")
    private String productName;

    @ExcelProperty("批准文号(必填)")
    @ApiModelProperty("批准文号")
    private String approvalNumber;

    @ExcelProperty("药品条形码(必填)")
    @ApiModelProperty("药品条形码(唯一)")
    private String drugBarcode;

    @ExcelProperty("生产企业(必填)")
    @ApiModelProperty("生产企业")
    private String manufacturer;

    @ExcelProperty("品牌(必填)")
    @ApiModelProperty("品牌")
    private String brand;

    @ExcelProperty("包装单位(必填)")
    @ApiModelProperty("包装单位")
    private String packageUnit;

    @ExcelProperty("剂型(必填)")
    @ApiModelProperty("剂型")
    private String dosageForm;

    @ExcelProperty("药品属性(必填)")
    @ApiModelProperty("药品属性")
    private String drugAttribute;

    @ExcelProperty("药品类别(必填)")
    @ApiModelProperty("药品类别")
    private String drugCategory;

    @ExcelProperty("新特药分类(必填)")
    @ApiModelProperty("新特药分类")
    private String nsdCategory;

    @ExcelProperty("药品标识(必填)")
    @ApiModelProperty("药品标识")
    private String drugLabeling;

    @ExcelProperty("最小单位")
    @ApiModelProperty("最小单位")
    private String smallestUnit;

    /**
     * The type is String rather than a number, so a non-numeric cell is kept as text instead of
     * failing conversion.
     */
    @ExcelProperty("整包数量")
    @ApiModelProperty("整包数量")
    private String packageQuantity;

    @ExcelProperty("医保类型(必填)")
    @ApiModelProperty("医保类型")
    private String medicalCategory;

    /**
     * The header makes this column required only for insured drugs. That condition depends on
     * medicalCategory, and nothing here checks it.
     */
    @ExcelProperty("医保编码(医保药品必填)")
    @ApiModelProperty("医保编码")
    private String medicalCode;

    @ExcelProperty("药品上市许可证持有人")
    @ApiModelProperty("药品上市许可证持有人")
    private String dmaHolder;

    @ExcelProperty("本位码")
    @ApiModelProperty("本位码")
    private String nativeCode;

    @ExcelProperty("药品成分")
    @ApiModelProperty("药品成分")
    private String drugIngredients;

    @ExcelProperty("性状")
    @ApiModelProperty("性状")
    private String traits;

    @ExcelProperty("适应症/功能主治")
    @ApiModelProperty("适应症/功能主治")
    private String indications;

    @ExcelProperty("规格")
    @ApiModelProperty("规格")
    private String specification;

    @ExcelProperty("用法用量")
    @ApiModelProperty("用法用量")
    private String usageDosage;

    @ExcelProperty("不良反应")
    @ApiModelProperty("不良反应")
    private String adverseReaction;

    @ExcelProperty("禁忌")
    @ApiModelProperty("禁忌")
    private String taboos;

    @ExcelProperty("注意事项")
    @ApiModelProperty("注意事项")
    private String attention;

    @ExcelProperty("孕妇及哺乳期妇女用药")
    @ApiModelProperty("孕妇及哺乳期妇女用药")
    private String palwUseMedication;

    @ExcelProperty("儿童用药")
    @ApiModelProperty("儿童用药")
    private String childrenMedication;

    @ExcelProperty("老年用药")
    @ApiModelProperty("老年用药")
    private String elderlyMedication;

    @ExcelProperty("药物相互作用")
    @ApiModelProperty("药物相互作用")
    private String drugInteractions;

    @ExcelProperty("药物过量")
    @ApiModelProperty("药物过量")
    private String drugOverdose;

    @ExcelProperty("临床试验")
    @ApiModelProperty("临床试验")
    private String clinicalTrial;

    @ExcelProperty("药代动力学")
    @ApiModelProperty("药代动力学")
    private String pharmacokinetics;

    @ExcelProperty("贮藏")
    @ApiModelProperty("贮藏")
    private String budget;

    @ExcelProperty("包装")
    @ApiModelProperty("包装")
    private String packing;

    @ExcelProperty("有效期")
    @ApiModelProperty("有效期")
    private String validityPeriod;

    @ExcelProperty("使用时间")
    @ApiModelProperty("使用时间")
    private String usageTime;

    @ExcelProperty("执行标准")
    @ApiModelProperty("执行标准")
    private String executionStandards;

    @ExcelProperty("使用具体方法")
    @ApiModelProperty("使用具体方法")
    private String usedMethod;

    @ExcelProperty("漏服处理")
    @ApiModelProperty("漏服处理")
    private String missingDose;

    @ExcelProperty("不良反应及处理方法")
    @ApiModelProperty("不良反应及处理方法")
    private String araTreatments;

    @ExcelProperty("不得同服的药品和食物")
    @ApiModelProperty("不得同服的药品和食物")
    private String mafnbTogether;

    @ExcelProperty("退还提示")
    @ApiModelProperty("退还提示")
    private String returnTips;

    @ExcelProperty("储存方法")
    @ApiModelProperty("储存方法")
    private String storageMethod;

    /**
     * The API doc calls this the import batch. Because it is ignored in Excel, it is stored with
     * the row but never written to or read from the sheet.
     */
    @ExcelIgnore
    @ApiModelProperty("导入批次")
    private Long batchNumber;

}
