/*
 * Service for rows that failed a drug import, adding a lookup of all failed rows of one import
 * batch.
 */
package com.tormeria.standard.druglibrary.modules.drug.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugImportFail;

import java.util.List;

/**
 * <p>
 * 药品导入失败数据 服务类
 * </p>
 *
 */
public interface DrugImportFailService extends IService<DrugImportFail> {

    List<DrugImportFail> selectByBatchNo(long batchNo);
}
