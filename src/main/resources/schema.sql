-- Schema of the Zentator business model on PostgreSQL, the stand-in for the Informix database.
-- One table per entity with the columns its mapping uses, then the objects Informix kept in the database.

create table sequence (seq_name varchar primary key, seq_count bigint not null default 0);

create table _cleaneduntil (
  cleaneduntilnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (cleaneduntilnr)
);
create table _locks (
  id varchar not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (id)
);
create table addr2addrtype (
  addr2addrtypenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (addr2addrtypenr)
);
create table address (
  addressnr bigint not null,
  active boolean,
  addressname varchar,
  city varchar,
  countrycodenr bigint,
  isbilling boolean,
  isbillingdefault boolean,
  isbuyorder boolean,
  isbuyorderdefault boolean,
  isdelivery boolean,
  isdeliverydefault boolean,
  isvisiting boolean,
  isvisitingdefault boolean,
  relationnr bigint,
  street varchar,
  zip varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (addressnr)
);
create table addresstype (
  addresstypenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (addresstypenr)
);
create table article (
  articlenr bigint not null,
  actueel boolean,
  articlecode varchar,
  articlepricegroupnr bigint,
  articletypenr bigint,
  description varchar,
  ean varchar,
  info varchar,
  is_landscape boolean,
  last_supplier_relationnr bigint,
  length bigint,
  managestock boolean,
  opweb boolean,
  opwebdate timestamp,
  opwebshop timestamp,
  printcost_articletypenr bigint,
  sellingprice numeric,
  webshopprice numeric,
  weight numeric,
  width bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articlenr)
);
create table article2articlecat (
  article2articlecatnr bigint not null,
  articlenr bigint,
  categorynr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (article2articlecatnr)
);
create table article2articlekeyword (
  article2articlekeywordnr bigint not null,
  articlenr bigint,
  articlekeywordnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (article2articlekeywordnr)
);
create table article2storage (
  article2storagenr bigint not null,
  articlenr bigint,
  storagenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (article2storagenr)
);
create table article_pricegroup (
  article_pricegroupnr bigint not null,
  code varchar,
  ean varchar,
  sellingprice numeric,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (article_pricegroupnr)
);
create table article_stock (
  article_stocknr bigint not null,
  amount bigint,
  articlenr bigint,
  batchtypenr bigint,
  storage_domainnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (article_stocknr)
);
create table article_stock_mutation (
  article_stock_mutationnr bigint not null,
  amount bigint,
  articlenr bigint,
  batchtypenr bigint,
  description varchar,
  source_fk bigint,
  source_id varchar,
  storage_domainnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (article_stock_mutationnr)
);
create table article_uses_article (
  article_uses_articlenr bigint not null,
  articlenr bigint,
  uses_articlenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (article_uses_articlenr)
);
create table articlealias (
  articlealiasnr bigint not null,
  active boolean,
  alias varchar,
  articlenr bigint,
  price_per_unit numeric,
  relationnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articlealiasnr)
);
create table articlecat (
  categorynr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (categorynr)
);
create table articlekeyword (
  articlekeywordnr bigint not null,
  description varchar,
  grouping_articlekeywordnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articlekeywordnr)
);
create table articlekeyword_translation (
  articlekeyword_translationnr bigint not null,
  articlekeywordnr bigint,
  description varchar,
  languagenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articlekeyword_translationnr)
);
create table articletype (
  articletypenr bigint not null,
  articletypegroupnr bigint,
  code varchar,
  description varchar,
  op_web boolean,
  pricerulecode varchar,
  template_article_xml varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articletypenr)
);
create table articletype_group (
  articletypegroupnr bigint not null,
  description varchar,
  op_web boolean,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articletypegroupnr)
);
create table articletype_group_translation (
  articletype_group_translationnr bigint not null,
  articletype_groupnr bigint,
  languagenr bigint,
  promotext_short varchar(1024),
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articletype_group_translationnr)
);
create table articletype_translation (
  articletype_translationnr bigint not null,
  articletypenr bigint,
  languagenr bigint,
  promotext_short varchar(1024),
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articletype_translationnr)
);
create table batch (
  batchnr bigint not null,
  _amount bigint not null default 0,
  articlenr bigint,
  batchtype bigint,
  creationdate timestamp,
  inserted timestamp default current_timestamp,
  storage_domainnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchnr)
);
create table batchbuyorderline (
  batchbuyorderlinenr bigint not null,
  amount bigint,
  batchnr bigint,
  batchdate timestamp,
  buyorderlinenr bigint,
  deliverynr bigint,
  deliverylinenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchbuyorderlinenr)
);
create table batchcode (
  batchcodenr bigint not null,
  code varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchcodenr)
);
create table batchcount (
  batchcountnr bigint not null,
  amount bigint,
  batchnr bigint,
  batchcodenr bigint,
  batchdate timestamp,
  description varchar,
  from_amount_batchtransferlinenr bigint,
  to_amount_batchtransferlinenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchcountnr)
);
create table batchcredit (
  batchcreditnr bigint not null,
  amount bigint,
  batchnr bigint,
  batchdate timestamp,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchcreditnr)
);
create table batchsellorderline (
  batchselllinenr bigint not null,
  amount bigint,
  batchnr bigint,
  batchdate timestamp,
  sellorderlinenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchselllinenr)
);
create table batchtransfer (
  batchtransfernr bigint not null,
  confirmnr bigint,
  embedded boolean,
  enteredby_employeenr bigint,
  reason varchar,
  sellordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchtransfernr)
);
create table batchtransferline (
  batchtransferlinenr bigint not null,
  articlenr bigint,
  batchtransfernr bigint,
  from_amount bigint,
  from_batchtypenr bigint,
  from_storage_domainnr bigint,
  reason varchar,
  to_amount bigint,
  to_batchtypenr bigint,
  to_storage_domainnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchtransferlinenr)
);
create table batchtype (
  batchtypenr bigint not null,
  description varchar,
  pricerulecode varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (batchtypenr)
);
create table btwcategory (
  btwcategorynr bigint not null,
  percentage numeric,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (btwcategorynr)
);
create table buyorder (
  buyordernr bigint not null,
  address_delivery varchar,
  address_order varchar,
  address_zentator varchar,
  approved_by_employeenr bigint,
  approved_on timestamp,
  buydate timestamp,
  contactnr bigint,
  currencytablenr bigint,
  delivered boolean,
  delivery_addressnr bigint,
  delivery_relationnr bigint,
  enteredby_empnr bigint,
  order_addressnr bigint,
  pickup_addressnr bigint,
  relationnr bigint,
  released_by_employeenr bigint,
  released_on timestamp,
  stage varchar,
  toeuro numeric,
  zentator_relationnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (buyordernr)
);
create table buyorder_bill (
  buyorder_billnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (buyorder_billnr)
);
create table buyorder_billline (
  buyorder_billlinenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (buyorder_billlinenr)
);
create table buyorderline (
  buyorderlinenr bigint not null,
  amount bigint,
  amount_delivered bigint,
  articlenr bigint,
  batchtypenr bigint,
  buy_price numeric,
  buyordernr bigint,
  delivered boolean,
  seqnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (buyorderlinenr)
);
create table calendar (
  calendarnr bigint not null,
  description varchar,
  employeenr bigint,
  inserted timestamp default current_timestamp,
  relationnr bigint,
  remind_moment timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (calendarnr)
);
create table catalog (
  catalognr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (catalognr)
);
create table catalogentry (
  catalogentrynr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (catalogentrynr)
);
create table catsubscription (
  catsubscriptionnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (catsubscriptionnr)
);
create table contact (
  contactnr bigint not null,
  active boolean,
  name varchar,
  relationnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (contactnr)
);
create table contacttel (
  contacttelnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (contacttelnr)
);
create table contract (
  contractnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (contractnr)
);
create table contractpayment (
  contractpaymentnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (contractpaymentnr)
);
create table contractpaymentline (
  contractpaymentlinenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (contractpaymentlinenr)
);
create table countrycode2countrygroup (
  countrycode2countrygroupnr bigint not null,
  countrycodenr bigint,
  countrygroupnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (countrycode2countrygroupnr)
);
create table countrycodetable (
  countrycodetablenr bigint not null,
  countrycode varchar,
  description varchar,
  report_countrycodenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (countrycodetablenr)
);
create table countrygroup (
  countrygroupnr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (countrygroupnr)
);
create table currencytable (
  currencytablenr bigint not null,
  iso4271code varchar,
  label varchar,
  to_euro numeric,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (currencytablenr)
);
create table delivery (
  deliverynr bigint not null,
  delivery_date timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (deliverynr)
);
create table delivery2buyorder (
  delivery2buyordernr bigint not null,
  buyordernr bigint,
  deliverynr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (delivery2buyordernr)
);
create table deliveryline (
  deliverylinenr bigint not null,
  amount bigint,
  articlenr bigint,
  batchtypenr bigint,
  buyorderlinenr bigint,
  deliverynr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (deliverylinenr)
);
create table docuware (
  docuwarenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (docuwarenr)
);
create table eanrange (
  eanrangenr bigint not null,
  "end" varchar,
  start varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (eanrangenr)
);
create table edifactorders (
  edifactordersnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (edifactordersnr)
);
create table edifactordersitems (
  edifactordersitemsnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (edifactordersitemsnr)
);
create table employee (
  employeenr bigint not null,
  name varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (employeenr)
);
create table employee2group (
  employee2groupnr bigint not null,
  employeenr bigint,
  groupnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (employee2groupnr)
);
create table "group" (
  groupnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (groupnr)
);
create table grouppermissions (
  grouppermissionsnr bigint not null,
  groupnr bigint,
  permissionnodenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (grouppermissionsnr)
);
create table language (
  languagenr bigint not null,
  code varchar,
  name varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (languagenr)
);
create table license (
  licensenr bigint not null,
  enddate timestamp,
  licensegroupnr bigint,
  prolonged_in_licensenr bigint,
  royalty_percentage numeric,
  sell_off bigint,
  startdate timestamp,
  title varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (licensenr)
);
create table license2country (
  license2countrynr bigint not null,
  countrynr bigint,
  licensenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license2countrynr)
);
create table license2countrygroup (
  license2countrygroupnr bigint not null,
  countrygroupnr bigint,
  licensenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license2countrygroupnr)
);
create table license_group (
  licensegroupnr bigint not null,
  copyright varchar,
  currencytablenr bigint,
  license_paymentenginenr bigint,
  remaining_countries_licensenr bigint,
  title varchar,
  zentator_contactnr bigint,
  zentator_relationnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (licensegroupnr)
);
create table license_group_article (
  license_group_articlenr bigint not null,
  articlenr bigint,
  licensegroupnr bigint,
  royalty_percentage numeric,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license_group_articlenr)
);
create table license_group_to_articletype (
  license_group_to_articletypenr bigint not null,
  articletypenr bigint,
  licensegroupnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license_group_to_articletypenr)
);
create table license_payment (
  license_paymentnr bigint not null,
  amount numeric,
  description varchar,
  licensenr bigint,
  license_payment_typenr bigint,
  payment_date timestamp,
  timeframe_end timestamp,
  timeframe_start timestamp,
  to_foreign numeric,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license_paymentnr)
);
create table license_payment_detail (
  license_payment_detailnr bigint not null,
  amount_sold bigint,
  articlenr bigint,
  license_paymentnr bigint,
  percentage numeric,
  price_per_unit numeric,
  sellorderlinenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license_payment_detailnr)
);
create table license_payment_printed (
  license_payment_printednr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license_payment_printednr)
);
create table license_payment_type (
  license_payment_typenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license_payment_typenr)
);
create table license_paymentengine (
  license_paymentenginenr bigint not null,
  enginetype varchar(1),
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (license_paymentenginenr)
);
create table ovs_international (
  countrycodenr bigint not null,
  ovsnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (countrycodenr, ovsnr)
);
create table pdaorder (
  pdaordernr bigint not null,
  sellordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (pdaordernr)
);
create table pdaorderline (
  pdaorderlinenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (pdaorderlinenr)
);
create table permissionnode (
  permissionnodenr bigint not null,
  actionname varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (permissionnodenr)
);
create table productionorder (
  productionordernr bigint not null,
  address_delivery varchar,
  address_order varchar,
  address_zentator varchar,
  batchtransfernr bigint,
  relationnr bigint,
  state bigint,
  storage_domainnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (productionordernr)
);
create table productionorder_activity (
  productionorder_activitynr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (productionorder_activitynr)
);
create table productionorder_delivery (
  productionorder_deliverynr bigint not null,
  delivered timestamp,
  productionordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (productionorder_deliverynr)
);
create table productionorder_deliveryline (
  productionorder_deliverylinenr bigint not null,
  amount bigint,
  batchtransferlinenr bigint,
  productionorder_deliverynr bigint,
  productionorder_outputlinenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (productionorder_deliverylinenr)
);
create table productionorder_inputline (
  productionorder_inputlinenr bigint not null,
  amount bigint,
  articlenr bigint,
  batchtransferlinenr bigint,
  batchtypenr bigint,
  productionordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (productionorder_inputlinenr)
);
create table productionorder_line (
  productionorder_linenr bigint not null,
  price_per_unit numeric,
  productionordernr bigint,
  productionorder_activitynr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (productionorder_linenr)
);
create table productionorder_outputline (
  productionorder_outputlinenr bigint not null,
  amount bigint,
  articlenr bigint,
  batchtypenr bigint,
  productionordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (productionorder_outputlinenr)
);
create table producttype (
  producttypenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (producttypenr)
);
create table producttype2contract (
  contractnr bigint not null,
  producttypenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (contractnr, producttypenr)
);
create table rel2relcat (
  rel2relcatnr bigint not null,
  categorynr bigint,
  relationnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (rel2relcatnr)
);
create table relation (
  relationnr bigint not null,
  allow_backorders boolean,
  allow_buyorder boolean,
  allow_sellorder boolean,
  bez numeric,
  bill_info varchar,
  billprefix varchar,
  btwnr bigint,
  btwnummer varchar,
  currencytablenr bigint,
  delivery_addressnr bigint,
  delivery_relationnr bigint,
  edifact_desadv_builder varchar,
  edifact_invoic_builder varchar,
  external_sellorder_pattern varchar,
  grootboeknr bigint,
  isreinders boolean,
  istransport boolean,
  name varchar,
  rabatt numeric,
  relationgroupnr bigint,
  relationnr2 bigint,
  report_countrycodenr bigint,
  sellorder_state20_allowed boolean,
  skonto numeric,
  skontodagen bigint,
  tobepaidwithin bigint,
  use_pricerules boolean,
  zentator_relationnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationnr)
);
create table relation_article (
  relation_articlenr bigint not null,
  articlenr bigint,
  enddate timestamp,
  inifillsize bigint,
  relationnr bigint,
  startdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_articlenr)
);
create table relation_articletype (
  relation_articletypenr bigint not null,
  articletypenr bigint,
  as_group boolean,
  enddate timestamp,
  inifillsize bigint,
  relationnr bigint,
  startdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_articletypenr)
);
create table relation_articletype_average (
  relation_articletype_averagenr bigint not null,
  articletypenr bigint,
  buy_amount bigint,
  buy_price numeric,
  buy_price_basecost numeric,
  calculated timestamp,
  enddate timestamp,
  relationnr bigint,
  startdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_articletype_averagenr)
);
create table relation_inventory (
  relation_inventorynr bigint not null,
  receivedon timestamp,
  relationnr bigint,
  sellordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_inventorynr)
);
create table relation_inventoryitem (
  relation_inventoryitemnr bigint not null,
  articlenr bigint,
  barcode varchar,
  relation_inventorynr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_inventoryitemnr)
);
create table relation_inventoryorder (
  relation_inventoryordernr bigint not null,
  amount bigint,
  articlenr bigint,
  batchtypenr bigint,
  relation_inventorynr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_inventoryordernr)
);
create table relation_pricerule (
  relation_pricerulenr bigint not null,
  article_isreinders_expr varchar,
  article_length_expr varchar,
  article_nr_expr varchar,
  article_supplier_expr varchar,
  article_type_expr varchar,
  article_width_expr varchar,
  batch_type_expr varchar,
  percentage numeric,
  price numeric,
  price_delta numeric,
  relationnr bigint,
  seqnr bigint,
  sold_amount_expr varchar,
  stand_code_expr varchar,
  stand_id_expr varchar,
  stand_version_expr varchar,
  valid_from timestamp,
  valid_until timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_pricerulenr)
);
create table relation_productionorder_activity (
  relation_productionorder_activitynr bigint not null,
  enddate timestamp,
  price_per_unit numeric,
  productionorder_activitynr bigint,
  relationnr bigint,
  startdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_productionorder_activitynr)
);
create table relation_segment (
  relation_segmentnr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_segmentnr)
);
create table relation_stand_exception (
  relation_stand_exceptionnr bigint not null,
  articlenr bigint,
  code bigint,
  end_standversionnr bigint,
  relationnr bigint,
  start_standversionnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relation_stand_exceptionnr)
);
create table relationalias (
  relationaliasnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationaliasnr)
);
create table relationcat (
  relationcatnr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationcatnr)
);
create table relationframe (
  relationframenr bigint not null,
  standtypenr bigint,
  startdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationframenr)
);
create table relationframe_composition (
  relationframe_compositionnr bigint not null,
  relationframenr bigint,
  standareanr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationframe_compositionnr)
);
create table relationgroup (
  relationgroupnr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationgroupnr)
);
create table relationgroup_article (
  relationgroup_articlenr bigint not null,
  articlenr bigint,
  enddate timestamp,
  inifillsize bigint,
  relationgroupnr bigint,
  startdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationgroup_articlenr)
);
create table relationgroup_articletype (
  relationgroup_articletypenr bigint not null,
  articletypenr bigint,
  enddate timestamp,
  inifillsize bigint,
  relationgroupnr bigint,
  startdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationgroup_articletypenr)
);
create table relationgroupean (
  relationgroupeannr bigint not null,
  ean numeric,
  relationgroupnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationgroupeannr)
);
create table relationgroupstand (
  relationgroupstandnr bigint not null,
  relationgroupnr bigint,
  standnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationgroupstandnr)
);
create table relationstand (
  relationstandnr bigint not null,
  end_standversionnr bigint,
  enddate timestamp,
  inifillsize bigint,
  percentage numeric,
  relationnr bigint,
  standnr bigint,
  start_standversionnr bigint,
  startdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationstandnr)
);
create table relationstand_cat (
  relationstand_catnr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationstand_catnr)
);
create table relationstand_to_cat (
  relationstand_to_catnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationstand_to_catnr)
);
create table relationstand_to_frame (
  relationstand_to_framenr bigint not null,
  allcodes boolean,
  fromcode varchar,
  relationframenr bigint,
  relationstandnr bigint,
  tocode varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationstand_to_framenr)
);
create table relationstand_type (
  relationstand_typenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationstand_typenr)
);
create table relationtel (
  relationtelnr bigint not null,
  def_fax boolean,
  def_phone boolean,
  relationnr bigint,
  telnumber varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationtelnr)
);
create table relationversion (
  relationversionnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relationversionnr)
);
create table relstandsale (
  relstandsalenr bigint not null,
  sellordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relstandsalenr)
);
create table relstandstock (
  relstandstocknr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (relstandstocknr)
);
create table reservation (
  reservationnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (reservationnr)
);
create table retour (
  retournr bigint not null,
  relationnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (retournr)
);
create table retour_line (
  retour_linenr bigint not null,
  amount bigint,
  articlenr bigint,
  retournr bigint,
  scan varchar,
  standassignnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (retour_linenr)
);
create table rollendone (
  rollendonenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (rollendonenr)
);
create table rollendoneline (
  rollendonelinenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (rollendonelinenr)
);
create table rollentodo (
  rollentodonr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (rollentodonr)
);
create table rollentodoline (
  rollentodolinenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (rollentodolinenr)
);
create table sellexpect (
  sellexpectnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellexpectnr)
);
create table sellexpectline (
  sellexpectlinenr bigint not null,
  articlenr bigint,
  batchtypenr bigint,
  standversionnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellexpectlinenr)
);
create table sellorder (
  sellordernr bigint not null,
  address_billing varchar,
  address_delivery varchar,
  address_zentator varchar,
  bez numeric,
  billinfo_zentator varchar,
  billing_addressnr bigint,
  checked boolean,
  currencytablenr bigint,
  delivery_addressnr bigint,
  delivery_date timestamp,
  deliveryinfo varchar,
  description varchar,
  diskonto numeric,
  edifact_desadv_info varchar,
  edifact_invoic_info varchar,
  edifact_skip boolean,
  facture_date timestamp,
  financialdate timestamp,
  kilos numeric,
  no_delivery boolean,
  oldsellordernr varchar,
  oldsellordernr_unique varchar,
  picked timestamp,
  reduction numeric,
  relationnr bigint,
  selldate timestamp,
  skontodagen bigint,
  state bigint,
  tax numeric,
  to_euro numeric,
  wholesale boolean,
  zentator_relationnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellordernr)
);
create table sellorder2cat (
  sellorder2catnr bigint not null,
  categorynr bigint,
  sellordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellorder2catnr)
);
create table sellorder_in_sellorder (
  sellorder_in_sellordernr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellorder_in_sellordernr)
);
create table sellordercat (
  sellordercatnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellordercatnr)
);
create table sellorderline (
  sellorderlinenr bigint not null,
  _amount bigint not null default 0,
  articlenr bigint,
  backorder_amount bigint,
  batchtype bigint,
  force_fill varchar,
  managestock boolean,
  orderby varchar,
  price_per_unit numeric,
  reduction numeric,
  sellordernr bigint,
  standversionnr bigint,
  unbookableamount bigint,
  unmanagedamount bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellorderlinenr)
);
create table sellorderline_retour (
  sellorderline_retournr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellorderline_retournr)
);
create table sellorderrange (
  sellorderrangenr bigint not null,
  "from" bigint,
  prefix varchar,
  "to" bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellorderrangenr)
);
create table sleeves_type (
  sleeves_typenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sleeves_typenr)
);
create table stand (
  standnr bigint not null,
  allow_retour boolean,
  articletypenr bigint,
  inifillsize bigint,
  lastcall_onlist boolean,
  seqnr bigint,
  standid varchar,
  check_for_delivery integer not null default 0,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (standnr)
);
create table stand_area (
  stand_areanr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stand_areanr)
);
create table stand_material (
  stand_materialnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stand_materialnr)
);
create table stand_type (
  stand_typenr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stand_typenr)
);
create table standassign (
  standassignnr bigint not null,
  articlenr bigint,
  assignean varchar,
  batchtypenr bigint,
  change_indicator boolean,
  code bigint,
  ending boolean,
  ending2 boolean,
  single_sleeves boolean,
  standversionnr bigint,
  unitprice numeric,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (standassignnr)
);
create table standversion (
  standversionnr bigint not null,
  derrivedfromstandversionnr bigint,
  enforce_unique_ean boolean,
  price_per_unit numeric,
  replace_date timestamp,
  standnr bigint,
  version bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (standversionnr)
);
create table stockcount (
  stockcountnr bigint not null,
  description varchar,
  mutations_processed boolean,
  stocksnapshotnr bigint,
  validated boolean,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stockcountnr)
);
create table stockcount_list (
  stockcount_listnr bigint not null,
  description varchar,
  stockcountnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stockcount_listnr)
);
create table stockcount_listitem (
  stockcount_listitemnr bigint not null,
  amount bigint,
  articlenr bigint,
  batchtypenr bigint,
  stockcountnr bigint,
  stockcountlistnr bigint,
  storagenr bigint,
  storage_description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stockcount_listitemnr)
);
create table stockcount_mutation (
  stockcountmutationnr bigint not null,
  articlenr bigint,
  batchtypenr bigint,
  counted_amount bigint,
  mutation_amount bigint,
  stock_amount bigint,
  stockcountnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stockcountmutationnr)
);
create table stocksnapshot (
  stocksnapshotnr bigint not null,
  description varchar,
  snapshotdate timestamp,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stocksnapshotnr)
);
create table stocksnapshot_entry (
  stocksnapshot_entrynr bigint not null,
  amount bigint,
  articlenr bigint,
  batchtypenr bigint,
  stocksnapshotnr bigint,
  stocktype varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (stocksnapshot_entrynr)
);
create table storage (
  storagenr bigint not null,
  batchtypenr bigint,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (storagenr)
);
create table storage_domain (
  storage_domainnr bigint not null,
  description varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (storage_domainnr)
);
create table t_batch (
  t_batchnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (t_batchnr)
);
create table t_sellmoneycalc (
  sellordernr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellordernr)
);
create table t_sellorder_initialsell (
  articlenr bigint not null,
  sellordernr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articlenr, sellordernr)
);
create table t_sellstandinifill (
  t_sellstandinifillnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (t_sellstandinifillnr)
);
create table t_sellstandrefill (
  sellorderlinenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (sellorderlinenr)
);
create table task (
  tasknr bigint not null,
  artwork_inhouse boolean,
  taskprogress bigint,
  title varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (tasknr)
);
create table task2articlekeyword (
  task2articlekeywordnr bigint not null,
  articlekeywordnr bigint,
  tasknr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (task2articlekeywordnr)
);
create table task_article (
  task_articlenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (task_articlenr)
);
create table task_article_status (
  task_article_statusnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (task_article_statusnr)
);
create table taskfollowup (
  taskfollowupnr bigint not null,
  seqnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (taskfollowupnr)
);
create table taskpriority (
  taskprioritynr bigint not null,
  seqnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (taskprioritynr)
);
create table taskproject (
  taskprojectnr bigint not null,
  seqnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (taskprojectnr)
);
create table taskstatus (
  taskstatusnr bigint not null,
  seqnr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (taskstatusnr)
);
create table timeframe (
  timeframenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (timeframenr)
);
create table translation (
  translationnr bigint not null,
  countrycodenr bigint,
  id varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (translationnr)
);
create table translation2 (
  translation2nr bigint not null,
  id varchar,
  languagenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (translation2nr)
);
create table webdisclaimer (
  contactnr bigint not null,
  disclaimernr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (contactnr, disclaimernr)
);
create table webimagedownload (
  articlenr bigint not null,
  contactnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articlenr, contactnr)
);
create table weblightbox (
  articlenr bigint not null,
  contactnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (articlenr, contactnr)
);
create table webmessage (
  webmessagenr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (webmessagenr)
);
create table weborders (
  webordersnr bigint not null,
  sellordernr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (webordersnr)
);
create table webordersitems (
  webordersitemsnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (webordersitemsnr)
);
create table websort (
  websortnr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (websortnr)
);
create table ws_affiliate (
  ws_affiliatenr bigint not null,
  code varchar,
  currencytablenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (ws_affiliatenr)
);
create table ws_affiliate_pricerule (
  ws_affiliate_pricerulenr bigint not null,
  article_isreinders_expr varchar,
  article_length_expr varchar,
  article_nr_expr varchar,
  article_supplier_expr varchar,
  article_type_expr varchar,
  article_width_expr varchar,
  batch_type_expr varchar,
  percentage numeric,
  price numeric,
  price_delta numeric,
  seqnr bigint,
  sold_amount_expr varchar,
  stand_code_expr varchar,
  stand_id_expr varchar,
  stand_version_expr varchar,
  valid_from timestamp,
  valid_until timestamp,
  wsaffiliatenr bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (ws_affiliate_pricerulenr)
);
create table ws_order (
  order_id bigint not null,
  bill_address varchar,
  bill_city varchar,
  bill_country varchar,
  bill_zipcode varchar,
  client_email varchar,
  client_name varchar,
  facture_date timestamp,
  lang varchar,
  paymentprice bigint,
  return_facture_date timestamp,
  return_sellordernr bigint,
  sellordernr bigint,
  sellorder_billnr varchar,
  sellorder_finisheddate timestamp,
  sellorder_return_billnr varchar,
  sellorder_returndate timestamp,
  sellorder_status bigint,
  send_address varchar,
  send_city varchar,
  send_country varchar,
  send_name varchar,
  send_zipcode varchar,
  shipmentprice bigint,
  status_id bigint,
  trackcode varchar,
  trackurl varchar,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (order_id)
);
create table ws_order_coupon (
  ws_order_couponnr bigint not null,
  coupon_code varchar,
  coupon_percentage bigint,
  coupon_price bigint,
  exclude boolean,
  order_id bigint,
  order_price bigint,
  return_order_price bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (ws_order_couponnr)
);
create table ws_orderitem (
  ws_orderitemnr bigint not null,
  amount bigint,
  article_id bigint,
  exclude boolean,
  order_id bigint,
  price bigint,
  return_amount bigint,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (ws_orderitemnr)
);
create table ws_referer (
  ws_referernr bigint not null,
  lazylock integer default 0,
  dwhmodified timestamp,
  dwhby bigint,
  primary key (ws_referernr)
);
create table zzzupdates (t varchar);
insert into sequence(seq_name, seq_count) values
  ('addr2addrtypenr', 1000000),
  ('addressnr', 1000000),
  ('addresstypenr', 1000000),
  ('article2articlecatnr', 1000000),
  ('article2articlekeywordnr', 1000000),
  ('article2storagenr', 1000000),
  ('article_pricegroupnr', 1000000),
  ('article_stock_mutationnr', 1000000),
  ('article_stocknr', 1000000),
  ('article_uses_articlenr', 1000000),
  ('articlealiasnr', 1000000),
  ('articlekeyword_translationnr', 1000000),
  ('articlekeywordnr', 1000000),
  ('articlenr', 1000000),
  ('articletypegroupnr', 1000000),
  ('articletypenr', 1000000),
  ('batchbuyorderlinenr', 1000000),
  ('batchcodenr', 1000000),
  ('batchcountnr', 1000000),
  ('batchcreditnr', 1000000),
  ('batchnr', 1000000),
  ('batchselllinenr', 1000000),
  ('batchtransferlinenr', 1000000),
  ('batchtransfernr', 1000000),
  ('batchtypenr', 1000000),
  ('btwcategorynr', 1000000),
  ('buyorder_billlinenr', 1000000),
  ('buyorder_billnr', 1000000),
  ('buyorderlinenr', 1000000),
  ('buyordernr', 1000000),
  ('calendarnr', 1000000),
  ('catalogentrynr', 1000000),
  ('catalognr', 1000000),
  ('categorynr', 1000000),
  ('catsubscriptionnr', 1000000),
  ('cleaneduntilnr', 1000000),
  ('contactnr', 1000000),
  ('contacttelnr', 1000000),
  ('contractnr', 1000000),
  ('contractpaymentlinenr', 1000000),
  ('contractpaymentnr', 1000000),
  ('countrycode2countrygroupnr', 1000000),
  ('countrycodetablenr', 1000000),
  ('countrygroupnr', 1000000),
  ('currencytablenr', 1000000),
  ('delivery2buyordernr', 1000000),
  ('deliverylinenr', 1000000),
  ('deliverynr', 1000000),
  ('docuwarenr', 1000000),
  ('eanrangenr', 1000000),
  ('edifactordersitemsnr', 1000000),
  ('edifactordersnr', 1000000),
  ('employee2groupnr', 1000000),
  ('employeenr', 1000000),
  ('groupnr', 1000000),
  ('grouppermissionsnr', 1000000),
  ('languagenr', 1000000),
  ('license2countrygroupnr', 1000000),
  ('license2countrynr', 1000000),
  ('license_group_articlenr', 1000000),
  ('license_group_to_articletypenr', 1000000),
  ('license_payment_detailnr', 1000000),
  ('license_payment_printednr', 1000000),
  ('license_payment_typenr', 1000000),
  ('license_paymentenginenr', 1000000),
  ('license_paymentnr', 1000000),
  ('licensegroupnr', 1000000),
  ('licensenr', 1000000),
  ('order_id', 1000000),
  ('pdaorderlinenr', 1000000),
  ('pdaordernr', 1000000),
  ('permissionnodenr', 1000000),
  ('productionorder_activitynr', 1000000),
  ('productionorder_deliverylinenr', 1000000),
  ('productionorder_deliverynr', 1000000),
  ('productionorder_inputlinenr', 1000000),
  ('productionorder_linenr', 1000000),
  ('productionorder_outputlinenr', 1000000),
  ('productionordernr', 1000000),
  ('producttypenr', 1000000),
  ('rel2relcatnr', 1000000),
  ('relation_articlenr', 1000000),
  ('relation_articletype_averagenr', 1000000),
  ('relation_articletypenr', 1000000),
  ('relation_inventoryitemnr', 1000000),
  ('relation_inventorynr', 1000000),
  ('relation_inventoryordernr', 1000000),
  ('relation_pricerulenr', 1000000),
  ('relation_productionorder_activitynr', 1000000),
  ('relation_segmentnr', 1000000),
  ('relation_stand_exceptionnr', 1000000),
  ('relationaliasnr', 1000000),
  ('relationcatnr', 1000000),
  ('relationframe_compositionnr', 1000000),
  ('relationframenr', 1000000),
  ('relationgroup_articlenr', 1000000),
  ('relationgroup_articletypenr', 1000000),
  ('relationgroupeannr', 1000000),
  ('relationgroupnr', 1000000),
  ('relationgroupstandnr', 1000000),
  ('relationnr', 1000000),
  ('relationstand_catnr', 1000000),
  ('relationstand_to_catnr', 1000000),
  ('relationstand_to_framenr', 1000000),
  ('relationstand_typenr', 1000000),
  ('relationstandnr', 1000000),
  ('relationtelnr', 1000000),
  ('relationversionnr', 1000000),
  ('relstandsalenr', 1000000),
  ('relstandstocknr', 1000000),
  ('reservationnr', 1000000),
  ('retour_linenr', 1000000),
  ('retournr', 1000000),
  ('rollendonelinenr', 1000000),
  ('rollendonenr', 1000000),
  ('rollentodolinenr', 1000000),
  ('rollentodonr', 1000000),
  ('sellexpectlinenr', 1000000),
  ('sellexpectnr', 1000000),
  ('sellorder2catnr', 1000000),
  ('sellorder_in_sellordernr', 1000000),
  ('sellordercatnr', 1000000),
  ('sellorderline_retournr', 1000000),
  ('sellorderlinenr', 1000000),
  ('sellordernr', 1000000),
  ('sellorderrangenr', 1000000),
  ('sleeves_typenr', 1000000),
  ('stand_areanr', 1000000),
  ('stand_materialnr', 1000000),
  ('stand_typenr', 1000000),
  ('standassignnr', 1000000),
  ('standnr', 1000000),
  ('standversionnr', 1000000),
  ('stockcount_listitemnr', 1000000),
  ('stockcount_listnr', 1000000),
  ('stockcountmutationnr', 1000000),
  ('stockcountnr', 1000000),
  ('stocksnapshot_entrynr', 1000000),
  ('stocksnapshotnr', 1000000),
  ('storage_domainnr', 1000000),
  ('storagenr', 1000000),
  ('t_batchnr', 1000000),
  ('t_sellstandinifillnr', 1000000),
  ('task2articlekeywordnr', 1000000),
  ('task_article_statusnr', 1000000),
  ('task_articlenr', 1000000),
  ('taskfollowupnr', 1000000),
  ('tasknr', 1000000),
  ('taskprioritynr', 1000000),
  ('taskprojectnr', 1000000),
  ('taskstatusnr', 1000000),
  ('timeframenr', 1000000),
  ('translation2nr', 1000000),
  ('translationnr', 1000000),
  ('webmessagenr', 1000000),
  ('webordersitemsnr', 1000000),
  ('webordersnr', 1000000),
  ('websortnr', 1000000),
  ('ws_affiliate_pricerulenr', 1000000),
  ('ws_affiliatenr', 1000000),
  ('ws_order_couponnr', 1000000),
  ('ws_orderitemnr', 1000000),
  ('ws_referernr', 1000000),
  ('articletype_translationnr', 1000000),
  ('articletype_group_translationnr', 1000000);
-- Objects Informix kept in the database, appended after the tables (PostgreSQL 15, run as the owner).

-- ===== Stands: era per standversion of a stand (mirrors Stand.findCurrentStandversion/findPreviousStandversion):
-- current (0) = latest replace_date <= now (ties: lowest standversionnr), previous (-1) = the next one back,
-- older = -2, future (1) = replace_date > now. Versions without stand or replace_date have no row.
create view v_standversion as
select standversionnr, standnr,
       (case when replace_date > localtimestamp then 1
             else -least(row_number() over (partition by standnr, replace_date > localtimestamp
                                            order by replace_date desc, standversionnr) - 1, 2)
        end)::numeric as era
  from standversion
 where standnr is not null and replace_date is not null;
-- The current standversion per stand.
create view v_standcurrent as select standversionnr from v_standversion where era = 0;
-- The future standversions per stand.
create view v_standfuture as select standversionnr from v_standversion where era = 1;
-- Current and future standversions.
create view v_standcurfut as select standversionnr from v_standversion where era in (0, 1);
-- Standassigns in the last, current or future standversions (as Article.findStandassignsWhereStandversionIsLastCurrentFuture).
create view v_standassignlastcurfut as
select sa.standassignnr as v_standassignlastcurfutnr, sa.articlenr
  from standassign sa join v_standversion sv on sv.standversionnr = sa.standversionnr
 where sv.era >= -1;

-- ===== Sell-order money: Sellorder.calculateTotals() in SQL (sold = _amount + unmanagedamount; line price
-- = round(price_per_unit * (1 - line reduction), 2); only netto/red/afterred rounded to 2 decimals, half up;
-- totalaftersko = totalaftertax - sko_money exactly as the Java; null percentages count as 0).
create view v_sellmoneycalc as
with n as (
  select so.sellordernr,
         coalesce(so.reduction, 0) as red_perc, coalesce(so.tax, 0) as tax_perc,
         coalesce(so.bez, 0) as bez_perc, coalesce(so.diskonto, 0) as sko_perc,
         coalesce((select sum((sol._amount + coalesce(sol.unmanagedamount, 0))
                              * round(sol.price_per_unit * (1 - coalesce(sol.reduction, 0)), 2))
                     from sellorderline sol
                    where sol.sellordernr = so.sellordernr and sol.price_per_unit is not null), 0) as netto
    from sellorder so),
r as (select n.*, netto * red_perc as red, netto - netto * red_perc as afterred from n),
t as (select r.*, afterred * tax_perc as tax, afterred + afterred * tax_perc as aftertax from r),
b as (select t.*, aftertax * bez_perc as bez, aftertax - aftertax * bez_perc as afterbez from t)
select sellordernr,
       round(netto, 2) as totalnetto,
       red_perc, round(red, 2) as red_money, round(afterred, 2) as totalafterred,
       tax_perc, tax as tax_money, aftertax as totalaftertax,
       bez_perc, bez as bez_money, afterbez as totalafterbez,
       sko_perc, afterbez * sko_perc as sko_money, afterbez - afterbez * sko_perc as totalaftersko
  from b;
-- Mapped, unused: one row per sell order.
create view v_sellmoney as select sellordernr as v_sellmoneynr from sellorder;

-- ===== Stock: per article/batchtype(/storage domain) the sum of batch._amount, plus what open buy orders
-- (stage 'O', order and line not delivered) still bring: amount - amount_delivered, counted in domain 1 (where
-- Deliveryline puts delivered batches); buyordernr lists those buy orders. Ids derived from the key.
-- Helper: one row per batch and per open buy-order line.
create view va_stockinfo_rows as
select articlenr, batchtype as batchtypenr, storage_domainnr,
       _amount as batchamount, 0::bigint as orderedamount, null::bigint as buyordernr
  from batch
 where articlenr is not null and batchtype is not null
union all
select bol.articlenr, bol.batchtypenr, 1,
       0, coalesce(bol.amount, 0) - coalesce(bol.amount_delivered, 0), bo.buyordernr
  from buyorderline bol join buyorder bo on bo.buyordernr = bol.buyordernr
 where bo.stage = 'O' and bo.delivered is not true and bol.delivered is not true
   and bol.articlenr is not null and bol.batchtypenr is not null
   and coalesce(bol.amount, 0) - coalesce(bol.amount_delivered, 0) > 0;
create view va_stockinfo as
select articlenr::numeric * 1e10 + batchtypenr as va_stockinfonr, articlenr, batchtypenr,
       sum(batchamount) as batchamount, sum(orderedamount)::bigint as orderedamount,
       nullif(array_to_string(array_agg(distinct buyordernr order by buyordernr), ', '), '') as buyordernr
  from va_stockinfo_rows group by articlenr, batchtypenr;
create view va_stockinfo_domain as
select (articlenr::numeric * 1e10 + batchtypenr) * 1e4 + storage_domainnr as va_stockinfo_domainnr,
       articlenr, batchtypenr, storage_domainnr,
       sum(batchamount) as batchamount, sum(orderedamount)::bigint as orderedamount,
       nullif(array_to_string(array_agg(distinct buyordernr order by buyordernr), ', '), '') as buyordernr
  from va_stockinfo_rows where storage_domainnr is not null group by articlenr, batchtypenr, storage_domainnr;

-- ===== Articles(types) of a relation: its own relation_article(type) rows and those of its relation group.
-- Id: the relation_article(type)nr, or -(relationgroup_article(type)nr * 1e12 + relationnr) for group rows.
create view v_relation_article as
select relation_articlenr::numeric as v_relation_articlenr, relationnr, articlenr, startdate, enddate
  from relation_article
union all
select -(rga.relationgroup_articlenr::numeric * 1e12 + r.relationnr), r.relationnr, rga.articlenr, rga.startdate, rga.enddate
  from relationgroup_article rga join relation r on r.relationgroupnr = rga.relationgroupnr;
create view v_relation_articletype as
select relation_articletypenr::numeric as v_relation_articletypenr, relationnr, articletypenr, startdate, enddate
  from relation_articletype
union all
select -(rgt.relationgroup_articletypenr::numeric * 1e12 + r.relationnr), r.relationnr, rgt.articletypenr, rgt.startdate, rgt.enddate
  from relationgroup_articletype rgt join relation r on r.relationgroupnr = rgt.relationgroupnr;

-- ===== Mapped, (almost) unused views: plainest rows that make "select t from X t" work.
create view v_article as select articlenr as v_articlenr from article;
create view v_relation_contactinfo as select relationnr as v_relation_contactinfonr, relationnr from relation;
create view v_rollenlist as select null::bigint as v_rollenlistnr, null::bigint as articlenr where false;  -- meaning unknown: empty

-- ===== batch._amount = sum(amount) of the batch's batchbuyorderline/batchcount/batchcredit/batchsellorderline rows.
create function batch_amount_delta() returns trigger language plpgsql as $$
begin
  if tg_op = 'UPDATE' and new.batchnr is not distinct from old.batchnr and new.amount is not distinct from old.amount then
    return null;
  end if;
  if tg_op in ('UPDATE', 'DELETE') then
    update batch set _amount = _amount - coalesce(old.amount, 0) where batchnr = old.batchnr;
  end if;
  if tg_op in ('INSERT', 'UPDATE') then
    update batch set _amount = _amount + coalesce(new.amount, 0) where batchnr = new.batchnr;
  end if;
  return null;
end $$;
create trigger batch_amount after insert or update or delete on batchbuyorderline for each row execute function batch_amount_delta();
create trigger batch_amount after insert or update or delete on batchcount for each row execute function batch_amount_delta();
create trigger batch_amount after insert or update or delete on batchcredit for each row execute function batch_amount_delta();
create trigger batch_amount after insert or update or delete on batchsellorderline for each row execute function batch_amount_delta();

-- ===== sellorderline._amount = -sum(batchsellorderline.amount) of the line (allocations are negative).
create function sellorderline_amount_delta() returns trigger language plpgsql as $$
begin
  if tg_op = 'UPDATE' and new.sellorderlinenr is not distinct from old.sellorderlinenr and new.amount is not distinct from old.amount then
    return null;
  end if;
  if tg_op in ('UPDATE', 'DELETE') then
    update sellorderline set _amount = _amount + coalesce(old.amount, 0) where sellorderlinenr = old.sellorderlinenr;
  end if;
  if tg_op in ('INSERT', 'UPDATE') then
    update sellorderline set _amount = _amount - coalesce(new.amount, 0) where sellorderlinenr = new.sellorderlinenr;
  end if;
  return null;
end $$;
create trigger sellorderline_amount after insert or update or delete on batchsellorderline for each row execute function sellorderline_amount_delta();

-- ===== sellorderline.unmanagedamount is 0 where the code leaves it empty (the delivery check adds it to _amount).
create function sellorderline_unmanagedamount_zero() returns trigger language plpgsql as $$
begin
  new.unmanagedamount := coalesce(new.unmanagedamount, 0);
  return new;
end $$;
create trigger sellorderline_unmanagedamount before insert or update on sellorderline for each row execute function sellorderline_unmanagedamount_zero();

-- ===== History tables written by EclipseLink's HistoryPolicy (BM.setupHistory): base columns + validity, no key.
create schema reindershst;
create table reindershst.address (like public.address);
create table reindershst.article (like public.article);
create table reindershst.article2storage (like public.article2storage);
create table reindershst.buyorder (like public.buyorder);
create table reindershst.buyorderline (like public.buyorderline);
create table reindershst.relation (like public.relation);
create table reindershst.storage (like public.storage);
alter table reindershst.address add hstvalidfrom timestamp, add hstvaliduntil timestamp;
alter table reindershst.article add hstvalidfrom timestamp, add hstvaliduntil timestamp;
alter table reindershst.article2storage add hstvalidfrom timestamp, add hstvaliduntil timestamp;
alter table reindershst.buyorder add hstvalidfrom timestamp, add hstvaliduntil timestamp;
alter table reindershst.buyorderline add hstvalidfrom timestamp, add hstvaliduntil timestamp;
alter table reindershst.relation add hstvalidfrom timestamp, add hstvaliduntil timestamp;
alter table reindershst.storage add hstvalidfrom timestamp, add hstvaliduntil timestamp;

-- ===== DWH feed of batch mutations read by Stocksnapshot (reindersdwh2:batchmutation).
create schema reindersdwh2;
create table reindersdwh2.batchmutation (articlenr bigint, batchtypenr bigint, amount bigint, timestamp timestamp);

-- ===== Informix compared boolean flags with integers: "active != 0" on articlealias.active (VArticle).
create function bool_ne_int(boolean, integer) returns boolean language sql immutable as 'select $1::integer <> $2';
create operator <> (leftarg = boolean, rightarg = integer, function = bool_ne_int);

-- ===== The application runs "set role javaapp1".
grant usage on schema public, reindershst, reindersdwh2 to javaapp1;
grant all on all tables in schema public, reindershst, reindersdwh2 to javaapp1;
