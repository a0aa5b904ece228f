-- AGC data of the impact tests: business role BR_SAP (6) grants the permissions P_SAP_READ (1) and
-- P_SAP_WRITE (2). Alice and Bob hold both directly, Carol through the IT role IT_SAP_USER (5),
-- whose assignment rests on a default account only and so becomes removable; Dave holds P_SAP_READ
-- alone (his P_SAP_WRITE is in another hierarchy).
insert into Hierarchy (id, name) values (2, 'COST_CENTERS');
insert into Organizational_Unit (id, code, name, parent, hierarchy) values
 (1, 'ROOT', 'Example Corp', null, 1), (2, 'SALES', 'Sales', 1, 1), (3, 'IT', 'Information Technology', 1, 1);
select setval('organizational_unit_id_seq', 3);
insert into Person (id, code, name, surname, organizational_Unit) values
 (1, 'U001', 'Alice', 'Adams', 2), (2, 'U002', 'Bob', 'Brown', 2), (3, 'U003', 'Carol', 'Clark', 3),
 (4, 'U004', 'Dave', 'Davis', 3);
select setval('person_id_seq', 4);
insert into Application (id, name, administrative) values (1, 'SAP', 0), (2, 'AD', 0);
select setval('application_id_seq', 2);
insert into Entitlement (id, name, int_type, ext_type, application, profile_type, administrative, fulfilled) values
 (1, 'P_SAP_READ', 1, 0, 1, null, 0, 1),
 (2, 'P_SAP_WRITE', 1, 0, 1, null, 0, 1),
 (3, 'P_AD_VPN', 1, 0, 2, null, 0, 1),
 (5, 'IT_SAP_USER', 2, 0, 1, null, 0, 1),
 (6, 'BR_SAP', 3, 0, null, null, 0, 1);
select setval('entitlement_id_seq', 6);
insert into entitlement_hier (parent, child) values (5, 1), (5, 2), (6, 1), (6, 2);
insert into Employment (id, person, entitlement, parent, hierarchy) values
 (1, 1, 1, null, 1), (2, 1, 2, null, 1),
 (3, 2, 1, null, 1), (4, 2, 2, null, 1), (5, 2, 3, null, 1),
 (6, 3, 5, null, 1), (7, 3, 1, 6, 1), (8, 3, 2, 6, 1),
 (9, 4, 1, null, 1), (10, 4, 2, null, 2);
select setval('employment_id_seq', 10);
insert into pwdmanagement (id, code, is_default) values (1, 'carol.sap', 1);
select setval('pwdmanagement_id_seq', 1);
insert into employment_pwdmanagement (employment, pwdmanagement) values (6, 1);
