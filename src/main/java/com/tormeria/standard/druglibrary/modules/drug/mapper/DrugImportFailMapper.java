package com.tormeria.standard.druglibrary.modules.drug.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugImportFail;

/**
 * <p>
 * DrugImportFail Mapper 接口
 * </p>
 *
 */
public interface DrugImportFailMapper extends BaseMapper<DrugImportFail> {

}
