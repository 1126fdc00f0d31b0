/*
 * Base RecyclerView adapter that owns a mutable item list and leaves row creation and binding to
 * subclasses. The framework's onCreateViewHolder and onBindViewHolder forward to the abstract
 * createBindingViewHolder and onBindItem hooks, and getItemCount reads the same items list.
 * Because of that, every change to the list has to be followed by a notify call, as replaceItems
 * and updateItems both do.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

public abstract class ItemListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {
   public final Context context;
   public final ArrayList<T> items;
   public LayoutInflater inflater;
   public ItemListAdapter.ItemClickListener itemClickListener;

   public ItemListAdapter(Context context) {
      Intrinsics.checkNotNull(context, TextCodec.decode(""));
      this.context = context;
      this.items = new ArrayList<>();
      Intrinsics.checkNotNullExpressionValue(this.getClass().getSimpleName(), TextCodec.decode(""));
      // The inflater is fetched as a system service from the application context rather than the
      // passed context. A null result fails construction with a NullPointerException.
      Object systemService = this.context.getApplicationContext().getSystemService(TextCodec.decode(""));
      if (systemService != null) {
         this.inflater = (LayoutInflater)systemService;
      } else {
         throw new NullPointerException(TextCodec.decode(""));
      }
   }

   @Override
   public VH onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNull(parent, TextCodec.decode(""));
      return this.createBindingViewHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(VH holder, int position) {
      Intrinsics.checkNotNull(holder, TextCodec.decode(""));
      this.onBindItem(holder, position);
   }

   public abstract VH createBindingViewHolder(ViewGroup parent, int viewType);

   public abstract void onBindItem(VH holder, int position);

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Nothing in this class calls the listener. Subclasses read it through getItemClickListener
    * when they wire up click handling in their rows.
    */
   public final void setItemClickListener(ItemClickListener listener) {
      this.itemClickListener = listener;
   }

   public final Context getContext() {
      return this.context;
   }

   /**
    * Returns the adapter's own list rather than a copy, so edits made through it change what is
    * shown but trigger no notify call.
    */
   public final List<T> getItems() {
      return this.items;
   }

   public final ItemClickListener getItemClickListener() {
      return this.itemClickListener;
   }

   public final LayoutInflater getInflater() {
      return this.inflater;
   }

   /**
    * Returns null instead of throwing for an out-of-range index. With three items, getItem(3) and
    * getItem(-1) both give null.
    */
   public final T getItem(int index) {
      return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public void replaceItems(List<? extends T> list) {
      this.items.clear();
      if (list != null) {
         this.items.addAll(list);
      }
      this.notifyDataSetChanged();
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public void updateItems(List<? extends T> list) {
      Intrinsics.checkNotNull(list, TextCodec.decode(""));
      this.items.clear();
      this.items.addAll(list);
      this.notifyDataSetChanged();
   }

   public interface ItemClickListener {
      void onItemClick(RecyclerView.ViewHolder holder, int position);
   }
}
