/*
 * Maps one row of table drug_main through MyBatis-Plus and also serves as the EasyExcel row model
 * for spreadsheet import and export, with Swagger annotations describing it in the API docs. Each
 * @ExcelProperty field binds to the sheet column whose header text matches the annotation value,
 * so that text, not the field name, must match the sheet. The @ExcelIgnore fields are never read
 * from or written to a sheet: id, the two timestamps, status, remark and batchNumber. On a parsed
 * row they stay null unless code sets them. The @NotNull and @NotEmpty marks take effect only when
 * a Bean Validation validator is run on the object. The accessors read and write fields with no
 * logic.
 */
package com.tormeria.standard.druglibrary.modules.drug.model;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * the entity of table drug_main
 *
 * @Description: 标准药品表实体类
 */
@TableName("drug_main")
@ApiModel(value = "DrugMain对象", description = "标准药品表")
public class DrugMain implements Serializable  {
    /**
     * Keep this value fixed: changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID=1L;
    /**
     * 主键id
     */
    @ExcelIgnore
    @ApiModelProperty(value = "主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 创建时间
     */
    @ExcelIgnore
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    /**
     * 更新时间
     */
    @ExcelIgnore
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
    /**
     * 状态 1正常 -1失效
     */
    @ExcelIgnore
    @NotNull
    @ApiModelProperty(value = "状态 1正常 -1失效")
    private Integer status;
    /**
     * 备注
     */
    @ExcelIgnore
    @ApiModelProperty(value = "备注")
    private String remark;
    /**
     * 药品图片
     */
    @ExcelProperty("药品图片(必填)")
    @NotEmpty
    @ApiModelProperty(value = "药品图片")
    private String pictures;
    /**
     * 通用名称（必填）
     */
    @ExcelProperty("通用名称（必填）")
    @NotEmpty
    @ApiModelProperty(value = "通用名称")
    private String commonName;
    /**
     * 商品名称
     */
    @ExcelProperty("商品名称")
    @ApiModelProperty(value = "商品名称")
    private String productName;
    /**
     * 批准文号（必填）
     */
    @ExcelProperty("批准文号（必填）")
    @NotEmpty
    @ApiModelProperty(value = "批准文号")
    private String approvalNumber;
    /**
     * 条形码（必填）
     */
    @ExcelProperty("条形码（必填）")
    @NotEmpty
    @ApiModelProperty(value = "药品条形码(唯一)")
    private String drugBarcode;
    /**
     * 生产企业（必填）
     */
    @ExcelProperty("生产企业（必填）")
    @NotEmpty
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;
    /**
     * 品牌（必填）
     */
    @ExcelProperty("品牌（必填）")
    @NotEmpty
    @ApiModelProperty(value = "品牌")
    private String brand;
    /**
     * 包装单位（必填）
     */
    @ExcelProperty("包装单位（必填）")
    @NotEmpty
    @ApiModelProperty(value = "包装单位")
    private String packageUnit;
    /**
     * 剂型（必填）
     */
    @ExcelProperty("剂型（必填）")
    @NotEmpty
    @ApiModelProperty(value = "剂型")
    private String dosageForm;
    /**
     * 药品属性 （必填）
     */
    @ExcelProperty("药品属性（必填）")
    @NotEmpty
    @ApiModelProperty(value = "药品属性")
    private String drugAttribute;
    /**
     * 药品类别（必填）
     */
    @ExcelProperty("药品类别（必填）")
    @NotEmpty
    @ApiModelProperty(value = "药品类别")
    private String drugCategory;
    /**
     * 新特药分类（必填）
     */
    @ExcelProperty("新特药分类（必填）")
    @NotEmpty
    @ApiModelProperty(value = "新特药分类")
    private String nsdCategory;
    /**
     * 药品标识（必填）
     */
    @ExcelProperty("药品标识（必填）")
    @NotEmpty
    @ApiModelProperty(value = "药品标识")
    private String drugLabeling;
    /**
     * 最小单位（必填）
     */
    @ExcelProperty("最小单位（必填）")
    @NotEmpty
    @ApiModelProperty(value = "最小单位")
    private String smallestUnit;
    /**
     * 整包数量（必填）
     */
    @ExcelProperty("整包数量（必填）")
    @ApiModelProperty(value = "整包数量")
    private String packageQuantity;
    /**
     * 医保类别（必填）
     */
    @ExcelProperty("医保类别（必填）")
    @NotEmpty
    @ApiModelProperty(value = "医保类型")
    private String medicalCategory;
    /**
     * 医保类别为医保药品时，医保编码必填
     */
    @ExcelProperty("医保编码（医保药品必填）")
    @ApiModelProperty(value = "医保编码")
    private String medicalCode;
    /**
     * 药品上市许可证持有人
     */
    @ExcelProperty("药品上市许可证持有人")
    @ApiModelProperty(value = "药品上市许可证持有人")
    private String dmaHolder;
    /**
     * 本位码
     */
    @ExcelProperty("本位码")
    @ApiModelProperty(value = "本位码")
    private String nativeCode;
    /**
     * 药品成分
     */
    @ExcelProperty("药品成分")
    @ApiModelProperty(value = "药品成分")
    private String drugIngredients;
    /**
     * 性状
     */
    @ExcelProperty("性状")
    @ApiModelProperty(value = "性状")
    private String traits;
    /**
     * 适应症/功能主治
     */
    @ExcelProperty("适应症/功能主治")
    @ApiModelProperty(value = "适应症/功能主治")
    private String indications;
    /**
     * 规格
     */
    @ExcelProperty("规格")
    @ApiModelProperty(value = "规格")
    private String specification;
    /**
     * 用法用量
     */
    @ExcelProperty("用法用量")
    @ApiModelProperty(value = "用法用量")
    private String usageDosage;
    /**
     * 不良反应
     */
    @ExcelProperty("不良反应")
    @ApiModelProperty(value = "不良反应")
    private String adverseReaction;
    /**
     * 禁忌
     */
    @ExcelProperty("禁忌")
    @ApiModelProperty(value = "禁忌")
    private String taboos;
    /**
     * 注意事项
     */
    @ExcelProperty("注意事项")
    @ApiModelProperty(value = "注意事项")
    private String attention;
    /**
     * 孕妇及哺乳期妇女用药
     */
    @ExcelProperty("孕妇及哺乳期妇女用药")
    @ApiModelProperty(value = "孕妇及哺乳期妇女用药")
    private String palwUseMedication;
    /**
     * 儿童用药
     */
    @ExcelProperty("儿童用药")
    @ApiModelProperty(value = "儿童用药")
    private String childrenMedication;
    /**
     * 老年用药
     */
    @ExcelProperty("老年用药")
    @ApiModelProperty(value = "老年用药")
    private String elderlyMedication;
    /**
     * 药物相互作用
     */
    @ExcelProperty("药物相互作用")
    @ApiModelProperty(value = "药物相互作用")
    private String drugInteractions;
    /**
     * 药物过量
     */
    @ExcelProperty("药物过量")
    @ApiModelProperty(value = "药物过量")
    private String drugOverdose;
    /**
     * 临床试验
     */
    @ExcelProperty("临床试验")
    @ApiModelProperty(value = "临床试验")
    private String clinicalTrial;
    /**
     * 药代动力学
     */
    @ExcelProperty("药代动力学")
    @ApiModelProperty(value = "药代动力学")
    private String pharmacokinetics;
    /**
     * 贮藏
     */
    @ExcelProperty("贮藏")
    @ApiModelProperty(value = "贮藏")
    private String budget;
    /**
     * 包装
     */
    @ExcelProperty("包装")
    @ApiModelProperty(value = "包装")
    private String packing;
    /**
     * 有效期
     */
    @ExcelProperty("有效期")
    @ApiModelProperty(value = "有效期")
    private String validityPeriod;
    /**
     * 使用时间
     */
    @ExcelProperty("使用时间")
    @ApiModelProperty(value = "使用时间")
    private String usageTime;
    /**
     * 执行标准
     */
    @ExcelProperty("执行标准")
    @ApiModelProperty(value = "执行标准")
    private String executionStandards;
    /**
     * 使用具体方法
     */
    @ExcelProperty("使用具体方法")
    @ApiModelProperty(value = "使用具体方法")
    private String usedMethod;
    /**
     * 漏服处理
     */
    @ExcelProperty("漏服处理")
    @ApiModelProperty(value = "漏服处理")
    private String missingDose;
    /**
     * 不良反应及处理方法
     */
    @ExcelProperty("不良反应及处理方法")
    @ApiModelProperty(value = "不良反应及处理方法")
    private String araTreatments;
    /**
     * 不得同服的药品和食物
     */
    @ExcelProperty("不得同服的药品和食物")
    @ApiModelProperty(value = "不得同服的药品和食物")
    private String mafnbTogether;
    /**
     * 退还提示
     */
    @ExcelProperty("退还提示")
    @ApiModelProperty(value = "退还提示")
    private String returnTips;
    /**
     * 储存方法
     */
    @ExcelProperty("储存方法")
    @ApiModelProperty(value = "储存方法")
    private String storageMethod;
    /**
     * 录入批次
     */
    @ExcelIgnore
    @ApiModelProperty(value = "录入批次")
    private Long batchNumber;

    public Long getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing the returned Date changes
     * this entity. No fill strategy is declared on the field, so it holds only what was set before
     * saving.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Also excluded from sheet binding and given no fill strategy. A parsed row leaves it null,
     * and it keeps whatever value was last set.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    @NotNull
    public Integer getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getPictures() {
        return pictures;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getProductName() {
        return productName;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public String getDrugBarcode() {
        return drugBarcode;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getBrand() {
        return brand;
    }

    public String getPackageUnit() {
        return packageUnit;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public String getDrugAttribute() {
        return drugAttribute;
    }

    public String getDrugCategory() {
        return drugCategory;
    }

    public String getNsdCategory() {
        return nsdCategory;
    }

    public String getDrugLabeling() {
        return drugLabeling;
    }

    public String getSmallestUnit() {
        return smallestUnit;
    }

    /**
     * No constraint is declared on this field, so validation passes a null or empty quantity. It
     * is kept as a String, and nothing here checks that it is numeric or positive.
     */
    public String getPackageQuantity() {
        return packageQuantity;
    }

    public String getMedicalCategory() {
        return medicalCategory;
    }

    /**
     * No annotation ties this field to medicalCategory. Validating this object alone accepts a
     * null or empty medicalCode whatever category is set, so any conditional rule must be checked
     * by the code doing the validation.
     */
    public String getMedicalCode() {
        return medicalCode;
    }

    public String getDmaHolder() {
        return dmaHolder;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public String getDrugIngredients() {
        return drugIngredients;
    }

    public String getTraits() {
        return traits;
    }

    public String getIndications() {
        return indications;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUsageDosage() {
        return usageDosage;
    }

    public String getAdverseReaction() {
        return adverseReaction;
    }

    public String getTaboos() {
        return taboos;
    }

    public String getAttention() {
        return attention;
    }

    public String getPalwUseMedication() {
        return palwUseMedication;
    }

    public String getChildrenMedication() {
        return childrenMedication;
    }

    public String getElderlyMedication() {
        return elderlyMedication;
    }

    public String getDrugInteractions() {
        return drugInteractions;
    }

    public String getDrugOverdose() {
        return drugOverdose;
    }

    public String getClinicalTrial() {
        return clinicalTrial;
    }

    public String getPharmacokinetics() {
        return pharmacokinetics;
    }

    public String getBudget() {
        return budget;
    }

    public String getPacking() {
        return packing;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public String getUsageTime() {
        return usageTime;
    }

    public String getExecutionStandards() {
        return executionStandards;
    }

    public String getUsedMethod() {
        return usedMethod;
    }

    public String getMissingDose() {
        return missingDose;
    }

    public String getAraTreatments() {
        return araTreatments;
    }

    public String getMafnbTogether() {
        return mafnbTogether;
    }

    public String getReturnTips() {
        return returnTips;
    }

    public String getStorageMethod() {
        return storageMethod;
    }

    public Long getBatchNumber() {
        return batchNumber;
    }

    /**
     * Leave the id null before insert so the database assigns it. Operations that address an
     * existing row by id need it set.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Stores the given Date reference as is, so later changes to that Date object show through
     * this entity.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(@NotNull final Integer status) {
        this.status = status;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setPictures(final String pictures) {
        this.pictures = pictures;
    }

    public void setCommonName(final String commonName) {
        this.commonName = commonName;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setApprovalNumber(final String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public void setDrugBarcode(final String drugBarcode) {
        this.drugBarcode = drugBarcode;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setBrand(final String brand) {
        this.brand = brand;
    }

    public void setPackageUnit(final String packageUnit) {
        this.packageUnit = packageUnit;
    }

    public void setDosageForm(final String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setDrugAttribute(final String drugAttribute) {
        this.drugAttribute = drugAttribute;
    }

    public void setDrugCategory(final String drugCategory) {
        this.drugCategory = drugCategory;
    }

    public void setNsdCategory(final String nsdCategory) {
        this.nsdCategory = nsdCategory;
    }

    public void setDrugLabeling(final String drugLabeling) {
        this.drugLabeling = drugLabeling;
    }

    public void setSmallestUnit(final String smallestUnit) {
        this.smallestUnit = smallestUnit;
    }

    /**
     * Stores the text unchanged. No parsing or range check happens here, so a value such as "0" or
     * a non-numeric string is kept as given.
     */
    public void setPackageQuantity(final String packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    public void setMedicalCategory(final String medicalCategory) {
        this.medicalCategory = medicalCategory;
    }

    /**
     * Stored regardless of medicalCategory. Nothing in this setter checks that the code is present
     * or absent for a given category.
     */
    public void setMedicalCode(final String medicalCode) {
        this.medicalCode = medicalCode;
    }

    public void setDmaHolder(final String dmaHolder) {
        this.dmaHolder = dmaHolder;
    }

    public void setNativeCode(final String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public void setDrugIngredients(final String drugIngredients) {
        this.drugIngredients = drugIngredients;
    }

    public void setTraits(final String traits) {
        this.traits = traits;
    }

    public void setIndications(final String indications) {
        this.indications = indications;
    }

    public void setSpecification(final String specification) {
        this.specification = specification;
    }

    public void setUsageDosage(final String usageDosage) {
        this.usageDosage = usageDosage;
    }

    public void setAdverseReaction(final String adverseReaction) {
        this.adverseReaction = adverseReaction;
    }

    public void setTaboos(final String taboos) {
        this.taboos = taboos;
    }

    public void setAttention(final String attention) {
        this.attention = attention;
    }

    public void setPalwUseMedication(final String palwUseMedication) {
        this.palwUseMedication = palwUseMedication;
    }

    public void setChildrenMedication(final String childrenMedication) {
        this.childrenMedication = childrenMedication;
    }

    public void setElderlyMedication(final String elderlyMedication) {
        this.elderlyMedication = elderlyMedication;
    }

    public void setDrugInteractions(final String drugInteractions) {
        this.drugInteractions = drugInteractions;
    }

    public void setDrugOverdose(final String drugOverdose) {
        this.drugOverdose = drugOverdose;
    }

    public void setClinicalTrial(final String clinicalTrial) {
        this.clinicalTrial = clinicalTrial;
    }

    public void setPharmacokinetics(final String pharmacokinetics) {
        this.pharmacokinetics = pharmacokinetics;
    }

    public void setBudget(final String budget) {
        this.budget = budget;
    }

    public void setPacking(final String packing) {
        this.packing = packing;
    }

    public void setValidityPeriod(final String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public void setUsageTime(final String usageTime) {
        this.usageTime = usageTime;
    }

    public void setExecutionStandards(final String executionStandards) {
        this.executionStandards = executionStandards;
    }

    public void setUsedMethod(final String usedMethod) {
        this.usedMethod = usedMethod;
    }

    public void setMissingDose(final String missingDose) {
        this.missingDose = missingDose;
    }

    public void setAraTreatments(final String araTreatments) {
        this.araTreatments = araTreatments;
    }

    public void setMafnbTogether(final String mafnbTogether) {
        this.mafnbTogether = mafnbTogether;
    }

    public void setReturnTips(final String returnTips) {
        this.returnTips = returnTips;
    }

    public void setStorageMethod(final String storageMethod) {
        this.storageMethod = storageMethod;
    }

    /**
     * Code must fill this value, since sheet binding never does. A row left without it keeps null
     * in batchNumber when saved.
     */
    public void setBatchNumber(final Long batchNumber) {
        this.batchNumber = batchNumber;
    }
}
