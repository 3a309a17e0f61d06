package com.ralvefen.spring.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchEnityDaoTest {

    @Test
    public void keywordRowsAreStoredAndFound() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "search.db");
        SearchEnityDao dao = new DaoMaster(helper.getWritableDb()).newSession().getSearchEnityDao();
        dao.insert(new SearchEnity(null, "压簧"));
        dao.insert(new SearchEnity(null, "拉簧"));

        List<SearchEnity> found = dao.queryBuilder().where(SearchEnityDao.Properties.Keyword.eq("拉簧")).list();
        assertEquals(1, found.size());
        assertNotNull(found.get(0).getId());
        // A new session has no cached entities, so this row is read back from the table.
        SearchEnityDao fresh = new DaoMaster(helper.getWritableDb()).newSession().getSearchEnityDao();
        assertEquals("拉簧", fresh.load(found.get(0).getId()).getKeyword());
        assertEquals(2, fresh.loadAll().size());
        helper.close();
    }
}
