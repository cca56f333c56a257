/*
 * Binds a shared-item row: on the first bind of a row view it finds the card, thumbnail and title
 * and sets one click listener; each bind then stores the post and loads its picture and title. The
 * click reads the stored post, so it opens the post this reused view showed last.
 */
package com.dorvifen.adapteritem;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.dorvifen.viewholder.BaseItemDelegate;
import com.dorvifen.widget.SuperImageView;
import com.entity.MomentsInfo;

import org.obvaren.bralelor.R;

/**
 * A shared news article or company home (type 13): a card with the shared item's picture and
 * title that opens the article or the company, as the post's detail screen does.
 */
public class ItemNewsShare extends BaseItemDelegate {

    private View card;
    private SuperImageView thumb;
    private TextView title;
    private MomentsInfo.ListBean info;

    @Override
    public int getViewRes() {
        return R.layout.item_circle_news_share;
    }

    @Override
    protected void bindData(int curPos, View view, MomentsInfo.ListBean info, int dynamicType) {
        this.info = info;
        // card is null only on the first bind of this row view, so the lookups and the listener
        // happen once per view.
        if (card == null) {
            card = view.findViewById(R.id.newshare);
            thumb = (SuperImageView) view.findViewById(R.id.web_thumb);
            title = (TextView) view.findViewById(R.id.web_title);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openShared();
                }
            });
        }
        thumb.loadImageDefault(info.getShare_image());
        title.setText(info.getShare_title());
    }

    private void openShared() {
        Intent intent;
        // A share_model of "news_detail" opens the article screen; any other value opens the
        // company screen, each given data_id as "id".
        if (info.getShare_model().equals("news_detail")) {
            intent = new Intent(context, ActivityInformationDetails.class);
        } else {
            intent = new Intent(context, ActivityCompany.class);
        }
        intent.putExtra("id", info.getData_id());
        context.startActivity(intent);
    }
}
