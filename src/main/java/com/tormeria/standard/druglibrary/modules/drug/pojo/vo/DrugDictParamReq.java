/*
 * Carries one dictionary entry submitted by a client, with Lombok generating accessors, equals,
 * hashCode and toString.
 */
package com.tormeria.standard.druglibrary.modules.drug.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
public class DrugDictParamReq {

    /**
     * Type codes 1 to 8 are listed, but only non-null is checked, so any other integer also passes
     * validation.
     */
    @NotNull
    @ApiModelProperty("字典类型：1包装单位 2剂型 3最小单位 4药品属性 5药品类别 6药品分类 7药品标识 8医保类别")
    private Integer dictType;

    @NotEmpty
    @ApiModelProperty("字典编码")
    private String dictCode;

    @NotEmpty
    @ApiModelProperty("字典名称")
    private String dictName;

    @ApiModelProperty("备注")
    private String remark;
}
