/*
 * Dictionary types whose getType codes 1, 2 and 3 are the dictType values of DrugDictionary rows,
 * e.g. TYPE.getType() is 2.
 */
package com.tormeria.standard.druglibrary.modules.drug.enums;

/**
 * 字典类型
 */
public enum DictonaryTypeEnum {

    /**
     * 包装单位
     */
    PACKAGE(1),
    /**
     * 剂型
     */
    TYPE(2),
    /**
     * 最小单位
     */
    MINIUM(3);

    private final Integer type;

    DictonaryTypeEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
