-- Data for a run of nl.zentator.bm.support.Update (README, UpdateTest): relation group 1029 with two "Praktiker"
-- relations (each with a default billing address in country 1) and one other relation. Update changes only the
-- Praktiker ones and always rolls back, so loading this again changes nothing.
insert into countrycodetable(countrycodetablenr, countrycode) values (1, 'DE') on conflict do nothing;
insert into relationgroup(relationgroupnr, description) values (1029, 'Praktiker') on conflict do nothing;
insert into currencytable(currencytablenr, iso4271code, label, to_euro) select 1, 'EUR', 'Euro', 1
  where not exists (select 1 from currencytable where iso4271code = 'EUR');
insert into btwcategory(btwcategorynr, percentage) values (1, 21) on conflict do nothing;
insert into relation(relationnr, name, relationgroupnr, btwnummer, btwnr, currencytablenr)
  select nr, name, 1029, btw, 1, (select min(currencytablenr) from currencytable where iso4271code = 'EUR')
  from (values (991029, 'Praktiker Koeln', 'DE111'), (991030, 'PRAKTIKER Bonn', 'DE222'), (991031, 'Hornbach', 'DE333')) v(nr, name, btw)
  on conflict do nothing;
insert into address(addressnr, relationnr, active, isbilling, isbillingdefault, addressname, street, zip, city, countrycodenr) values
  (991029, 991029, true, true, true, 'Praktiker', 'Old Street 1', '50667', 'Koeln', 1),
  (991030, 991030, true, true, true, 'Praktiker', 'Old Street 2', '53111', 'Bonn', 1),
  (991031, 991031, true, true, true, 'Hornbach', 'Old Street 3', '53111', 'Bonn', 1)
  on conflict do nothing;
