package com.selrilia.sswf.core.data.binder;

import static org.junit.Assert.assertEquals;

import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.data.binder.view.SWListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderTest {

    /** A JSON-bound list that names its adapter class gets that adapter, made on the JSON rows. */
    @Test
    public void aJsonListNamingItsAdapterClassGetsThatAdapterOnTheRows() throws Exception {
        SWListView list = new SWListView(RuntimeEnvironment.getApplication());
        list.setDataSetKey("rows");
        list.setAdapterClass(BaseListJsonAdapter.class.getName());

        new DataBinder().bind(new JSONObject("{\"rows\":[{\"name\":\"a\"},{\"name\":\"b\"}]}"), list);

        assertEquals(BaseListJsonAdapter.class, list.getAdapter().getClass());
        assertEquals(2, list.getAdapter().getCount());
    }
}
