/*
 * Lists the transfer choices held by a MovieTransferView as rows, each with a title and a tick on
 * the selected one. It reads items and selectedPosition from that view on every bind and sets a
 * TransferClickListener on each row.
 */
package app.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralletra.birthday.videomaker.birthdaysong.R;
import com.ralletra.birthday.videomaker.birthdaysong.widget.MovieTransferView;

public final class TransferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MovieTransferView transferView;

    public TransferAdapter(MovieTransferView transferView) {
        this.transferView = transferView;
    }

    @Override
    public int getItemCount() {
        return transferView.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TransferViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_tr_lay, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppCompatImageView appCompatImageView = viewHolder.itemView.findViewById(R.id.tr_thumb);
        TextView textView = viewHolder.itemView.findViewById(R.id.tr_txt);
        ImageView imageView = viewHolder.itemView.findViewById(R.id.tr_tick);
        // Entries must be TransferItem objects, or the cast fails with ClassCastException.
        TransferItem transferItem = (TransferItem) transferView.items.get(i);
        // Visibility is set both ways, so a recycled row never keeps a stale tick.
        imageView.setVisibility(transferView.selectedPosition == i ? View.VISIBLE : View.GONE);
        // Every row shows the same drawable; only the title differs per item.
        appCompatImageView.setImageResource(R.drawable.filter_trans_cut);
        textView.setText(transferItem.title);
        // The listener captures position i as bound and is replaced on the next bind.
        viewHolder.itemView.setOnClickListener(new TransferClickListener(this, i, transferItem));
    }
}
