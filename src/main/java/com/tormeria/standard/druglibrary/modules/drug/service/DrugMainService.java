/*
 * Service for standard drug rows, adding a lookup by import batch and a batch save that matches
 * existing drugs by barcode instead of id.
 */
package com.tormeria.standard.druglibrary.modules.drug.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugMain;

import java.util.List;

/**
 * <p>
 * 标准药品 服务类
 * </p>
 *
 */
public interface DrugMainService extends IService<DrugMain> {

    List<DrugMain> listByBatchNo(long batchNo);

    boolean saveOrUpdateBatchByUniqueKey(List<DrugMain> drugList);
}
