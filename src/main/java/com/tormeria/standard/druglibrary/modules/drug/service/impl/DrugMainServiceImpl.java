/*
 * Queries standard drugs by import batch and saves imported drugs so that the barcode, not the
 * incoming id, decides between insert and update.
 */
package com.tormeria.standard.druglibrary.modules.drug.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.standard.druglibrary.modules.drug.mapper.DrugMainMapper;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugMain;
import com.tormeria.standard.druglibrary.modules.drug.service.DrugMainService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 标准药品 服务实现类
 * </p>
 *
 */
@Service
public class DrugMainServiceImpl extends ServiceImpl<DrugMainMapper, DrugMain> implements DrugMainService {

    /**
     * 根据批号查询药品
     * @param batchNo
     * @return
     */
    @Override
    public List<DrugMain> listByBatchNo(long batchNo) {
        return this.lambdaQuery().eq(DrugMain::getBatchNumber, batchNo).list();
    }

    /**
     * 按唯一键（药品条形码）保存或更新：条形码已存在则更新该药品，否则新增
     * @param drugList
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateBatchByUniqueKey(List<DrugMain> drugList) {
        List<String> barcodes = drugList.stream().map(DrugMain::getDrugBarcode).collect(Collectors.toList());
        // One query fetches the stored drugs with any of the incoming barcodes; toMap throws
        // IllegalStateException if two stored rows share a barcode.
        Map<String, Long> idMap = this.lambdaQuery().in(DrugMain::getDrugBarcode, barcodes).list().stream()
                .collect(Collectors.toMap(DrugMain::getDrugBarcode, DrugMain::getId));
        // Every incoming id is overwritten: barcode 200001 stored with id 7 gets id 7 and is
        // updated, while an unknown barcode gets null and is inserted; with rollbackFor, any
        // exception undoes the whole batch.
        drugList.forEach(drugMain -> drugMain.setId(idMap.get(drugMain.getDrugBarcode())));
        return this.saveOrUpdateBatch(drugList);
    }
}
