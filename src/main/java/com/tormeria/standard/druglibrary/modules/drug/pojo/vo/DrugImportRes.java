/*
 * Reports a drug import's result: counts of passed and failed rows plus the batch number assigned
 * to that import.
 */
package com.tormeria.standard.druglibrary.modules.drug.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugImportRes {

    @ApiModelProperty("成功数量")
    private Integer passNum;

    @ApiModelProperty("失败数量")
    private Integer failNum;

    @ApiModelProperty("导入批次")
    private Long batchNumber;
}
