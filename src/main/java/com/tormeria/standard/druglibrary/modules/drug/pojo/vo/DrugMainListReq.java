/*
 * Holds paging and optional filter values for a drug list query; bean validation requires page
 * size, page number and status.
 */
package com.tormeria.standard.druglibrary.modules.drug.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class DrugMainListReq {

    @ApiModelProperty("页面数据大小")
    @NotNull
    private Integer pageSize = 10;

    /**
     * Defaults to page 1 when omitted.
     */
    @ApiModelProperty("页码")
    @NotNull
    private Integer pageNum = 1;

    /**
     * Unlike the paging fields, status has no default, so a request without it fails validation.
     */
    @NotNull
    @ApiModelProperty("状态 1有效 -1失效")
    private Integer status;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("批准文号")
    private String approvalNumber;

    @ApiModelProperty("药品条形码(唯一)")
    private String drugBarcode;

    @ApiModelProperty("生产企业")
    private String manufacturer;

    @ApiModelProperty("药品属性")
    private String drugAttribute;

    @ApiModelProperty("药品类别")
    private String drugCategory;

    @ApiModelProperty("新特药分类")
    private String nsdCategory;

    @ApiModelProperty("药品标识")
    private String drugLabeling;

    @ApiModelProperty("医保类型")
    private String medicalCategory;

    @ApiModelProperty("数据来源")
    private String dataSource;
}
