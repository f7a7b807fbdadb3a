/*
 * Groups the whole drug_dictionary table by dictType in memory, rereading the table on each call.
 */
package com.tormeria.standard.druglibrary.modules.drug.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.standard.druglibrary.modules.drug.mapper.DrugDictionaryMapper;
import com.tormeria.standard.druglibrary.modules.drug.model.DrugDictionary;
import com.tormeria.standard.druglibrary.modules.drug.service.DrugDictionaryService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 药品字典 服务实现类
 * </p>
 *
 */
@Service
public class DrugDictionaryServiceImpl extends ServiceImpl<DrugDictionaryMapper, DrugDictionary> implements DrugDictionaryService {

    /**
     * 查询字典数据，按字典类型分组
     * @return
     */
    @Override
    public Map<Integer, List<DrugDictionary>> getCacheDict() {
        // A type with no rows gets no key, so get returns null for it, and a row whose dictType is
        // null makes groupingBy throw NullPointerException; rows (1,盒) and (2,胶囊剂) give {1=[盒],
        // 2=[胶囊剂]}.
        return this.list().stream().collect(Collectors.groupingBy(DrugDictionary::getDictType));
    }
}
