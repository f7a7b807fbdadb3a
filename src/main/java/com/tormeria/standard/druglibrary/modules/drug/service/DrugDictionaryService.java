/*
 * Service for drug_dictionary rows, adding getCacheDict, which returns every row grouped under its
 * dictType code.
 */
package com.tormeria.standard.druglibrary.modules.drug.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugDictionary;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 药品字典 服务类
 * </p>
 *
 */
public interface DrugDictionaryService extends IService<DrugDictionary> {

    Map<Integer, List<DrugDictionary>> getCacheDict();
}
