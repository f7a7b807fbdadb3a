/*
 * Maps one row of table import_records through MyBatis-Plus, recording a single import: file name,
 * operator, success and failure counts, batch number, creation time and status. Swagger
 * annotations describe it in the API docs. The class holds data only, and its accessors read and
 * write fields with no checks.
 */
package com.tormeria.standard.druglibrary.modules.drug.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * the entity of table import_records
 *
 * @Description: 导入记录表
 */
@TableName("import_records")
@ApiModel(value = "ImportRecords对象", description = "导入记录表")
public class ImportRecords implements Serializable  {
    /**
     * Keep this value fixed so previously serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database, so id is null until an insert returns the
     * generated value.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    @ApiModelProperty(value = "导入文件名")
    private String importFilename;
    @ApiModelProperty(value = "操作人")
    private String operator;
    /**
     * Nullable Integer that stays null until set. Nothing here keeps it consistent with failCount
     * or status.
     */
    @ApiModelProperty(value = "导入成功数量")
    private Integer successCount;
    @ApiModelProperty(value = "导入失败数量")
    private Integer failCount;
    /**
     * Held as a String. No format is enforced here.
     */
    @ApiModelProperty(value = "导入批次号")
    private String batchNumber;
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    /**
     * No constraint or default is declared, so status is null until set. Nothing restricts it to
     * the two values named in the Swagger text.
     */
    @ApiModelProperty(value = "状态1成功 0导入中")
    private Integer status;

    public Long getId() {
        return id;
    }

    public String getImportFilename() {
        return importFilename;
    }

    public String getOperator() {
        return operator;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setImportFilename(final String importFilename) {
        this.importFilename = importFilename;
    }

    public void setOperator(final String operator) {
        this.operator = operator;
    }

    public void setSuccessCount(final Integer successCount) {
        this.successCount = successCount;
    }

    public void setFailCount(final Integer failCount) {
        this.failCount = failCount;
    }

    public void setBatchNumber(final String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }
}
