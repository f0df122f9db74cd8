/*
 * Lets a subclass offer a fixed set of server addresses and switch between them. The subclass owns
 * the chosen address: the screen only reads it through getConnUrl, once when the view is built and
 * again after each selectDefConn, so the label shows what the subclass reports rather than the
 * tapped entry.
 */
package market.lib.ui.conn;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvevio.net.R;

import java.util.List;

import market.lib.ui.activity.BaseActivity;
import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

/**
 * Server address switch (R.layout.lib_aty_conn): getConnTitle() on top, the address in use below
 * it, then defConnList() in order. A tap hands the entry to selectDefConn and shows the address in
 * use again.
 */
public abstract class ConnAty extends BaseActivity {
    private TextView tvConnUrl;

    public abstract List<Conn> defConnList();

    public abstract void selectDefConn(Conn conn);

    public abstract String getConnUrl();

    public abstract String getConnTitle();

    @Override
    public int getLayoutId() {
        return R.layout.lib_aty_conn;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.lib_tv_conn_title)).setText(getConnTitle());
        // Kept in a field because the row click listener rewrites it.
        tvConnUrl = findViewById(R.id.lib_tv_conn_url);
        tvConnUrl.setText(getConnUrl());

        RecyclerAdapter<Conn> adapter = new RecyclerAdapter<Conn>(this) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.lib_item_conn;
            }

            @Override
            public void bindData(int position, BaseViewHolder holder, Conn item) {
                holder.setText(R.id.lib_tv_item_conn_title, item.getTitle())
                        .setText(R.id.lib_tv_item_conn_url, item.getIpPort());
            }
        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<Conn>() {
            @Override
            public void onItemClick(Conn item, int position) {
                selectDefConn(item);
                // Read back from getConnUrl, not item.getIpPort, so a subclass that rejects or
                // alters the choice is shown as it is.
                tvConnUrl.setText(getConnUrl());
            }
        });
        RecyclerView rcyConn = findViewById(R.id.lib_rcy_conn);
        rcyConn.setLayoutManager(new LinearLayoutManager(this));
        rcyConn.setAdapter(adapter);
        // refresh copies the list, so later changes to the returned list do not reach the rows;
        // null leaves the list empty.
        adapter.refresh(defConnList());
    }
}
