package com.tormeria.standard.druglibrary.modules.drug.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugMain;

/**
 * <p>
 * DrugMain Mapper 接口
 * </p>
 *
 */
public interface DrugMainMapper extends BaseMapper<DrugMain> {

}
