package com.tormeria.standard.druglibrary.modules.drug.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.standard.druglibrary.modules.drug.model.ImportRecords;

/**
 * <p>
 * ImportRecords Mapper 接口
 * </p>
 *
 */
public interface ImportRecordsMapper extends BaseMapper<ImportRecords> {

}
