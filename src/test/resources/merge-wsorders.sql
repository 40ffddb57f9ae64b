-- Data for a run of nl.zentator.bm.batch.MergeWsOrderInSellorder (README, ProgramsTest): relation 5 (webshop
-- customer "24H") and 3 (Zentator Netherlands, with its default billing address 3), an article with 2 more pieces
-- of plano stock (batchtype 1) in storage domain 1 on every load, a paid web order 990001 to merge and an
-- uncollectable one 990002 (webshop status 5) to cancel. Loading it again resets the two orders.
insert into currencytable(currencytablenr, iso4271code, label, to_euro) select 1, 'EUR', 'Euro', 1
  where not exists (select 1 from currencytable where iso4271code = 'EUR');
insert into btwcategory(btwcategorynr, percentage) values (1, 21) on conflict do nothing;
insert into relation(relationnr, name, allow_sellorder, btwnr, currencytablenr) values
  (3, 'Zentator Netherlands', true, 1, (select min(currencytablenr) from currencytable where iso4271code = 'EUR')),
  (5, 'Zentator 24H', true, 1, (select min(currencytablenr) from currencytable where iso4271code = 'EUR'))
  on conflict do nothing;
update relation set allow_sellorder = true where relationnr = 5;
insert into address(addressnr, relationnr, active, isbilling, isbillingdefault, addressname, street, zip, city)
  values (3, 3, true, true, true, 'Zentator', 'Example Street 1', '0000 AA', 'Exampletown') on conflict do nothing;
insert into storage_domain(storage_domainnr, description) values (1, 'Zentator') on conflict do nothing;
insert into batchtype(batchtypenr, description, pricerulecode) values (1, 'Plano', 'plano') on conflict do nothing;
insert into article(articlenr, description, sellingprice, webshopprice, length, width, weight, managestock)
  values (990001, 'Webshop card', 1.50, 2.95, 0, 0, 0, true) on conflict do nothing;
insert into batch(batchnr, articlenr, batchtype, storage_domainnr, creationdate) values (990001, 990001, 1, 1, now()) on conflict do nothing;
insert into batchcount(batchcountnr, batchnr, amount, batchdate, description) values (990001, 990001, 0, now(), 'stock for the web orders') on conflict do nothing;
update batchcount set amount = amount + 2 where batchcountnr = 990001;
insert into article_stock(article_stocknr, articlenr, batchtypenr, storage_domainnr, amount) values (990001, 990001, 1, 1, 0) on conflict do nothing;
update article_stock set amount = amount + 2 where article_stocknr = 990001;
delete from ws_orderitem where order_id in (990001, 990002);
delete from ws_order where order_id in (990001, 990002);
insert into ws_order(order_id, status_id, sellorder_status, client_name, client_email) values
  (990001, 2, 0, 'Paid Buyer', 'paid@shop.example'), (990002, 5, 0, 'Late Buyer', 'late@shop.example');
insert into ws_orderitem(ws_orderitemnr, order_id, article_id, amount, price, exclude) values
  (990001, 990001, 990001, 2, 295, false), (990002, 990002, 990001, 1, 295, false);
