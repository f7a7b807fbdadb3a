/*
 * Starts the drug library Spring Boot service, registers the mapper interfaces in the
 * modules.*.mapper packages, and installs MyBatis-Plus paging.
 */
package com.tormeria.standard.druglibrary;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * 药品库服务启动类
 */
@SpringBootApplication
@MapperScan("com.tormeria.standard.druglibrary.modules.*.mapper")
public class DrugLibraryApplication {

    public static void main(String[] args) {
        SpringApplication.run(DrugLibraryApplication.class, args);
    }

    /**
     * 分页插件
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this inner interceptor, queries given a Page are neither limited to one page nor
        // counted, so paged lists would lose their paging and total.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
        return interceptor;
    }
}
