/*
 * Row of the drug_dictionary table holding one allowed name of one dictionary type, e.g. dictType
 * 2 with dictName 胶囊剂 as a dosage form; Lombok generates its accessors.
 */
package com.tormeria.standard.druglibrary.modules.drug.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 药品字典表
 * </p>
 *
 */
@Getter
@Setter
@TableName("drug_dictionary")
@ApiModel(value = "DrugDictionary对象", description = "药品字典表")
public class DrugDictionary implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("字典类型：1包装单位 2剂型 3最小单位")
    private Integer dictType;

    @ApiModelProperty("字典名称")
    private String dictName;
}
