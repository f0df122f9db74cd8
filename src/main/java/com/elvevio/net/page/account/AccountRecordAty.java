/*
 * Shows four activity counts, all-time and for today, and draws the all-time totals as four bars
 * scaled against the largest one. initData gives RecordPresenter a callback. When
 * fillDayFastFreeight delivers a Standings, the counts are copied into the int fields, written to
 * the text views, and display is scheduled 30 ms later. display scales each bar, animateExpand and
 * updateViewHeight grow it over AnimDuration, and setMaxBg then restyles the tallest bars and
 * recolours the totals. maxNum is shared state that display writes and setMaxBg reads, so the two
 * must run in that order.
 */
package com.elvevio.net.page.account;

import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvevio.net.R;
import com.elvevio.net.entity.Standings;
import com.elvevio.net.mvp.presenter.RecordPresenter;

import market.lib.ui.activity.BaseActivity;

public class AccountRecordAty extends BaseActivity {

    /**
     * Milliseconds used both as the bar animation length and as the delay before setMaxBg, so the
     * restyling lands when the bars stop growing; changing one use without the other puts them out
     * of step.
     */
    private static final int AnimDuration = 1500;

    @BindView(R.id.tv_tool_title)
    TextView textTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_amount_confirm)
    TextView tvAmountConfirm;
    @BindView(R.id.tv_amount_take)
    TextView tvAmountTake;
    @BindView(R.id.tv_amount_packet)
    TextView tvAmountPacket;
    @BindView(R.id.tv_amount_dispatch)
    TextView tvAmountDispatch;

    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;

    @BindView(R.id.box_bg_confirm)
    View boxBgConfirm;
    @BindView(R.id.box_confirm)
    View boxConfirm;
    @BindView(R.id.box_take)
    View boxTake;
    @BindView(R.id.box_packet)
    View boxPacket;
    @BindView(R.id.box_dispatch)
    View boxDispatch;

    @BindView(R.id.iv_amount_confirm)
    ImageView ivAmountConfirm;
    @BindView(R.id.iv_amount_take)
    ImageView ivAmountTake;
    @BindView(R.id.iv_amount_packet)
    ImageView ivAmountPacket;
    @BindView(R.id.iv_amount_dispatch)
    ImageView ivAmountDispatch;

    @BindView(R.id.label_amount_confirm)
    TextView labelAmountConfirm;
    @BindView(R.id.label_amount_take)
    TextView labelAmountTake;
    @BindView(R.id.label_amount_packet)
    TextView labelAmountPacket;
    @BindView(R.id.label_amount_dispatch)
    TextView labelAmountDispatch;

    @BindView(R.id.tv_total_num_confirm)
    TextView tvTotalNumConfirm;
    @BindView(R.id.tv_total_num_take)
    TextView tvTotalNumTake;
    @BindView(R.id.tv_total_num_packet)
    TextView tvTotalNumPacket;
    @BindView(R.id.tv_total_num_dispatch)
    TextView tvTotalNumDispatch;

    @BindView(R.id.label_total_num_confirm)
    TextView labelTotalNumConfirm;
    @BindView(R.id.label_total_num_take)
    TextView labelTotalNumTake;
    @BindView(R.id.label_total_num_packet)
    TextView labelTotalNumPacket;
    @BindView(R.id.label_total_num_dispatch)
    TextView labelTotalNumDispatch;

    /**
     * All-time totals from Standings; they size the bars and are compared against maxNum.
     */
    int numConfirm;
    int numTake;
    int numPacket;
    int numDispatch;
    /**
     * Largest of the four totals, written by display and read later by setMaxBg.
     */
    int maxNum;

    /**
     * Today's counts; they are only shown as text and never affect the bars.
     */
    int numConfirmToday;
    int numTakeToday;
    int numPacketToday;
    int numDispatchToday;

    @Override
    public int getLayoutId() {
        return R.layout.aty_account_record;
    }

    @Override
    protected void initView() {
        // Clears the activity title so the toolbar shows only the text set in tv_tool_title.
        setTitle("");
        textTitle.setText(R.string.myRecord);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        // Nothing is drawn until the callback runs, so if no Standings arrives the bars keep their
        // layout height.
        RecordPresenter mvpPresenter = new RecordPresenter(new RecordPresenter.RecordView() {
            @Override
            public void fillDayFastFreeight(Standings standings) {
                numConfirm = standings.getAllJD();
                numTake = standings.getAllSJ();
                numPacket = standings.getAllFB();
                numDispatch = standings.getAllPD();

                numConfirmToday = standings.getTodayJD();
                numTakeToday = standings.getTodaySJ();
                numPacketToday = standings.getTodayFB();
                numDispatchToday = standings.getTodayPD();

                tvTotalNumConfirm.setText(numConfirm + "");
                tvTotalNumTake.setText(numTake + "");
                tvTotalNumPacket.setText(numPacket + "");
                tvTotalNumDispatch.setText(numDispatch + "");

                tvAmountConfirm.setText(numConfirmToday + "");
                tvAmountTake.setText(numTakeToday + "");
                tvAmountPacket.setText(numPacketToday + "");
                tvAmountDispatch.setText(numDispatchToday + "");

                // display reads boxBgConfirm.getHeight(), which is 0 until the view has been laid
                // out; posting to the view's queue with a short delay lets that height be measured
                // first, otherwise every bar would be scaled to 0.
                boxBgConfirm.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        display();
                    }
                }, 30);
            }
        });
        mvpPresenter.getRecord(this);
    }

    @OnClick(R.id.iv_tool_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void display() {
        // getMax starts from 0, so counts 40, 20, 10, 0 give maxNum 40.
        maxNum = getMax(numConfirm, numTake, numPacket, numDispatch);
        int heightMax = boxBgConfirm.getHeight();
        // When every total is 0, nothing is animated and setMaxBg is never scheduled, which also
        // keeps its divisions by maxNum away from zero.
        if (maxNum == 0) return;
        // Multiplying before dividing keeps integer precision: with heightMax 300 and maxNum 40,
        // counts 40, 20 and 7 give 300, 150 and 52 (2100 / 40 = 52.5, truncated).
        int heightConfirm = numConfirm * heightMax / maxNum;
        int heightTake = numTake * heightMax / maxNum;
        int heightPacket = numPacket * heightMax / maxNum;
        int heightDispatch = numDispatch * heightMax / maxNum;
        animateExpand(boxConfirm, heightConfirm);
        animateExpand(boxTake, heightTake);
        animateExpand(boxPacket, heightPacket);
        animateExpand(boxDispatch, heightDispatch);

        // Posted after AnimDuration so the restyling follows the end of the four animations
        // started just above.
        boxConfirm.postDelayed(new Runnable() {
            @Override
            public void run() {
                setMaxBg();
            }
        }, AnimDuration);
    }

    /**
     * Every bar whose total equals maxNum gets its full background, so a tie restyles several
     * bars.
     */
    private void setMaxBg() {
        if (maxNum == numConfirm) {
            boxConfirm.setBackgroundResource(R.drawable.bg_amount_confirm_full);
        }
        if (maxNum == numTake) {
            boxTake.setBackgroundResource(R.drawable.bg_amount_take_full);
        }
        if (maxNum == numPacket) {
            boxPacket.setBackgroundResource(R.drawable.bg_amount_packet_full);
        }
        if (maxNum == numDispatch) {
            boxDispatch.setBackgroundResource(R.drawable.bg_amount_dispatch_full);
        }

        // Bars at the top tenth hold their total in white, others in the bar's own colour
        if (numConfirm * 10 / maxNum > 9) {
            tvTotalNumConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
            labelTotalNumConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            tvTotalNumConfirm.setTextColor(ContextCompat.getColor(this, R.color.toolbar_end));
            labelTotalNumConfirm.setTextColor(ContextCompat.getColor(this, R.color.toolbar_end));
        }

        if (numTake * 10 / maxNum > 9) {
            tvTotalNumTake.setTextColor(ContextCompat.getColor(this, R.color.white));
            labelTotalNumTake.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            tvTotalNumTake.setTextColor(ContextCompat.getColor(this, R.color.cpb_red));
            labelTotalNumTake.setTextColor(ContextCompat.getColor(this, R.color.cpb_red));
        }

        if (numPacket * 10 / maxNum > 9) {
            tvTotalNumPacket.setTextColor(ContextCompat.getColor(this, R.color.white));
            labelTotalNumPacket.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            tvTotalNumPacket.setTextColor(ContextCompat.getColor(this, R.color.orange));
            labelTotalNumPacket.setTextColor(ContextCompat.getColor(this, R.color.orange));
        }

        if (numDispatch * 10 / maxNum > 9) {
            tvTotalNumDispatch.setTextColor(ContextCompat.getColor(this, R.color.white));
            labelTotalNumDispatch.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            tvTotalNumDispatch.setTextColor(ContextCompat.getColor(this, R.color.toolbar_start));
            labelTotalNumDispatch.setTextColor(ContextCompat.getColor(this, R.color.toolbar_start));
        }
    }

    /**
     * ValueAnimator.ofInt with a single value takes it as the end value; each frame's value is
     * applied through updateViewHeight with ease-in-out timing over AnimDuration.
     */
    private void animateExpand(final View view, int height) {
        ValueAnimator animator = ValueAnimator.ofInt(height);
        animator.setDuration(AnimDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                updateViewHeight(view, value);
            }
        });
        animator.start();
    }

    private void updateViewHeight(View view, int value) {
        // The cast requires each bar's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // In ConstraintLayout a height of 0 means match-constraint, which would stretch the bar
        // across its constraints; 1 px keeps a zero value looking empty.
        params.height = value == 0 ? 1 : value;
        view.setLayoutParams(params);
    }

    /**
     * Returns the largest argument, or 0 when none is positive or none is given.
     */
    private int getMax(int... nums) {
        int max = 0;
        for (int k : nums) {
            if (k > max) max = k;
        }
        return max;
    }
}
