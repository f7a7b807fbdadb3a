package com.tormeria.standard.druglibrary.modules.drug.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugDictionary;

/**
 * <p>
 * DrugDictionary Mapper 接口
 * </p>
 *
 */
public interface DrugDictionaryMapper extends BaseMapper<DrugDictionary> {

}
