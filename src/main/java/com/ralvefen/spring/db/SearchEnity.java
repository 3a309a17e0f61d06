/*
 * Plain greenDAO entity holding one search-history keyword with its row id; SearchEnityDao reads
 * and writes it.
 */
package com.ralvefen.spring.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search-history row: the keyword searched for.
 */
@Entity
public class SearchEnity {
    /**
     * Null until the row is inserted; the DAO then stores the assigned row id here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String keyword;

    public SearchEnity(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
