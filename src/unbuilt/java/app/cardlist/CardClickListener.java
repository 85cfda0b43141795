/*
 * Click listener that forwards each click, along with a stored owner and card model, to one of two
 * static handlers on CardsListAdapter.CardViewHolder. classId selects the handler: 0 calls b, and
 * any other value calls a.
 */
package app.cardlist;

import android.view.View;

import ru.tinkoff.acquiring.sdk.redesign.cards.list.adapters.CardsListAdapter;
import ru.tinkoff.acquiring.sdk.redesign.cards.list.models.CardItemUiModel;

import tb.c_2;

public final class CardClickListener implements android.view.View.OnClickListener {
   public final int classId;
   public final c_2 owner;
   public final CardItemUiModel model;

   public CardClickListener(c_2 owner, CardItemUiModel model, int classId) {
      this.classId = classId;
      this.owner = owner;
      this.model = model;
   }

   @Override
   public final void onClick(View view) {
      switch (classId) {
         case 0:
            CardsListAdapter.CardViewHolder.b(owner, model, view);
            break;
         default:
            CardsListAdapter.CardViewHolder.a(owner, model, view);
            break;
      }
   }
}
