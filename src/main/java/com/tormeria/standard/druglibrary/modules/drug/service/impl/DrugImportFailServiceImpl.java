/*
 * Reads the failed import rows stored for one batch.
 */
package com.tormeria.standard.druglibrary.modules.drug.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.standard.druglibrary.modules.drug.mapper.DrugImportFailMapper;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugImportFail;
import com.tormeria.standard.druglibrary.modules.drug.service.DrugImportFailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 药品导入失败数据 服务实现类
 * </p>
 *
 */
@Service
public class DrugImportFailServiceImpl extends ServiceImpl<DrugImportFailMapper, DrugImportFail> implements DrugImportFailService {

    /**
     * 根据批号查询导入失败的药品
     * @param batchNo
     * @return
     */
    @Override
    public List<DrugImportFail> selectByBatchNo(long batchNo) {
        // Selects every row whose batch number equals batchNo; a batch with no failures yields an
        // empty list rather than null.
        return this.lambdaQuery().eq(DrugImportFail::getBatchNumber, batchNo).list();
    }
}
